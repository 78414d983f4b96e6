/*
 * Fills the date strip with the sample days and writes the number of each chosen day into the text
 * view below it. Items and listener are set before load, so the day picked during load is already
 * shown.
 */
package elsatro.inc.datepicker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import elsatro.inc.datepicker.mock.MockUtils;
import elsatro.inc.datepicker.model.OnDateSelectedListener;
import elsatro.inc.datepicker.model.PlanSession;
import elsatro.inc.datepicker.ui.DatePickerContainer;

/**
 * Shows the date strip filled with the sample days, and the chosen day under it.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final TextView selectedDay = findViewById(R.id.selectedDay);
        DatePickerContainer datePicker = findViewById(R.id.datePicker);
        datePicker.addItems(MockUtils.mockPlanSessions());
        datePicker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelectedListener(PlanSession planSession) {
                // Shows the raw yyMMdd value, such as 140901, not a formatted date.
                selectedDay.setText(String.valueOf(planSession.getDay()));
            }
        });
        datePicker.load();
    }
}
