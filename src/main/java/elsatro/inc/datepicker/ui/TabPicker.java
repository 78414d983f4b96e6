/*
 * Draws one day of the strip from a PlanSession and reports taps on it. addItem only stores the
 * day; loadTabPicker must follow to turn its yyMMdd number into a weekday name and a day of month.
 * The ticket flag and the selected flag each restyle both texts from both values, so they can be
 * set in any order. The position given by the strip yields the scroll offset that brings this tab
 * under the selector.
 */
package elsatro.inc.datepicker.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import elsatro.inc.datepicker.R;
import elsatro.inc.datepicker.model.PlanSession;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One date tab of the strip: the short weekday name and the day of the month of a PlanSession.
 */
public class TabPicker extends FrameLayout implements View.OnClickListener {

    private TextView tabDayName;
    private TextView tabDayNumber;
    private PlanSession planSession;
    private OnClickTabListener onClickTabListener;
    private int elementPosition;
    private boolean availableTickets;
    private boolean tabSelected;

    public interface OnClickTabListener {
        void onClickTabListener(View v);
    }

    public TabPicker(Context context) {
        super(context);
        // Inflates with attachToRoot true, so the layout's views become children of this
        // FrameLayout and can be found from here.
        View view = LayoutInflater.from(context).inflate(R.layout.view_tab_picker, this, true);
        tabDayName = view.findViewById(R.id.tabDayName);
        tabDayNumber = view.findViewById(R.id.tabDayNumber);
        setOnClickListener(this);
    }

    public void setOnClickTabListener(OnClickTabListener listener) {
        this.onClickTabListener = listener;
    }

    /**
     * A day without tickets answers no tap.
     */
    @Override
    public void onClick(View v) {
        if (availableTickets) {
            onClickTabListener.onClickTabListener(this);
        }
    }

    public void addItem(PlanSession planSession) {
        this.planSession = planSession;
    }

    public PlanSession getPlanSession() {
        return planSession;
    }

    /**
     * The day is a date written yyMMdd, such as 140901 for 1 September 2014.
     */
    public void loadTabPicker() {
        int day = planSession.getDay();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Trace for 140901: 140901 / 10000 = 14 gives 2014; 140901 / 100 % 100 = 9 gives month
        // index 8, because Calendar months count from zero; and 140901 % 100 = 1. The clear() call
        // above zeroes the time fields that would otherwise come from now.
        calendar.set(2000 + day / 10000, day / 100 % 100 - 1, day % 100);
        tabDayName.setText(new SimpleDateFormat("EEE", Locale.getDefault()).format(calendar.getTime()));
        tabDayNumber.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
    }

    public void checkAvailableTickets(boolean availableTickets) {
        this.availableTickets = availableTickets;
        loadTextColor();
    }

    public void setSelectedTab(boolean tabSelected) {
        this.tabSelected = tabSelected;
        loadTextColor();
    }

    public boolean isTabSelected() {
        return tabSelected;
    }

    // White on the green selector when selected; else black with tickets and grey without.
    private void loadTextColor() {
        // Selected wins over the ticket flag, so a selected tab is white whether or not it has
        // tickets.
        int color = tabSelected ? Color.WHITE : availableTickets ? Color.BLACK : Color.GRAY;
        int style = tabSelected ? Typeface.BOLD : Typeface.NORMAL;
        tabDayName.setTextColor(color);
        tabDayNumber.setTextColor(color);
        // A null typeface with a style keeps the default family; only the day number turns bold.
        tabDayNumber.setTypeface(null, style);
    }

    public void loadFadeInAnimation() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
    }

    public void setElementPosition(int elementPosition) {
        this.elementPosition = elementPosition;
    }

    /**
     * The strip's scroll X that puts this tab under the selector: the first tab's left padding
     * already lines it up with the selector, so each tab adds one tab width.
     */
    public int getScrollPosition() {
        // For example, a 64 px tab with no padding at position 2 gives 2 * 64 = 128. The first tab
        // gives 0 whatever its padding.
        return elementPosition * (getWidth() - getPaddingLeft() - getPaddingRight());
    }
}
