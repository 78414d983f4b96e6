/*
 * Starts the real activity with its sample data and checks the strip it builds: two tabs for days
 * 140901 and 140902, the first one preselected, tickets on the first day's first session but not
 * on the second's, and the first day's raw number in the label.
 */
package elsatro.inc.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import elsatro.inc.datepicker.ui.TabPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheSampleDaysAndTheDefaultDay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever setup left on the main looper, so the checks see the strip after loading.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup tabs = activity.findViewById(R.id.datePickerContainer);
        assertEquals(2, tabs.getChildCount());
        TabPicker first = (TabPicker) tabs.getChildAt(0);
        TabPicker second = (TabPicker) tabs.getChildAt(1);
        assertEquals(140901, first.getPlanSession().getDay());
        assertEquals(140902, second.getPlanSession().getDay());
        assertTrue(first.isTabSelected());
        assertTrue(first.getPlanSession().getSessionList().get(0).isHasAvailableTickets());
        assertFalse(second.getPlanSession().getSessionList().get(0).isHasAvailableTickets());
        // The label can only hold this if the listener was told of the preselected day during
        // load.
        assertEquals("140901", ((TextView) activity.findViewById(R.id.selectedDay)).getText().toString());
    }
}
