/*
 * Drives a DatePickerContainer held in a real activity through loading, taps, drags and lifts. It
 * then checks the selected tab, the selector colour, the scroll offset, the days passed to the
 * listener and the default-session flags. Each test builds its own days through load, taps with
 * performClick and sends synthetic touches to the scroll view. Running the main looper for a
 * second of fake time after each step lets the 250 ms scroll animation and the 100 ms stop checks
 * finish. The expected offsets follow from 64 px tabs, so tab i sits at 64 * i.
 */
package elsatro.inc.datepicker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import elsatro.inc.datepicker.MainActivity;
import elsatro.inc.datepicker.R;
import elsatro.inc.datepicker.mock.MockUtils;
import elsatro.inc.datepicker.model.PlanSession;
import elsatro.inc.datepicker.model.PlanSessionImp;
import elsatro.inc.datepicker.model.Session;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatePickerContainerTest {

    private DatePickerContainer picker;
    private CustomHorizontalScrollView scrollView;
    /**
     * Every day the listener is told of, in order; tests read the last entry or check that none
     * came.
     */
    private final List<PlanSession> told = new ArrayList<>();

    /** Days 140901, 140902, ... with the given sessions, loaded into a strip of 320 px. */
    @SafeVarargs
    private final List<PlanSession> load(boolean withListener, List<Session>... sessions) {
        List<PlanSession> days = new ArrayList<>();
        for (int i = 0; i < sessions.length; i++) {
            PlanSession day = new PlanSessionImp();
            day.setDay(140901 + i);
            day.setSession(sessions[i]);
            days.add(day);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        picker = new DatePickerContainer(activity);
        // Replaces the activity's own layout with the bare picker, so id lookups reach only the
        // picker's views.
        activity.setContentView(picker);
        scrollView = picker.findViewById(R.id.scrollView);
        picker.addItems(days);
        if (withListener) {
            picker.setOnDateSelectedListener(told::add);
        }
        // Items and listener are set before load, so the preselection made at load is recorded in
        // told.
        picker.load();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return days;
    }

    private TabPicker tab(int i) {
        return (TabPicker) ((ViewGroup) picker.findViewById(R.id.datePickerContainer)).getChildAt(i);
    }

    private int selectorColor() {
        return ((ColorDrawable) picker.findViewById(R.id.pickerSelected).getBackground()).getColor();
    }

    private int color(int id) {
        return picker.getContext().getColor(id);
    }

    private void touch(int action, long time) {
        // Down at x 100, every later event at x 120 and y 10; obtain takes down time, event time,
        // action, x, y and meta state.
        scrollView.dispatchTouchEvent(MotionEvent.obtain(0, time, action, action == MotionEvent.ACTION_DOWN ? 100 : 120, 10, 0));
    }

    /** A finger put down, moved past the touch slop so the strip takes it for a drag, and moved on. */
    private void drag() {
        touch(MotionEvent.ACTION_DOWN, 0);
        touch(MotionEvent.ACTION_MOVE, 0);
        // Same x a second later, so the finger is at rest when it lifts.
        touch(MotionEvent.ACTION_MOVE, 1000);
    }

    /** A lifted finger with the strip at x, then the looper run until the stop is told. */
    private void stopAt(int x) {
        scrollView.scrollTo(x, 0);
        drag();
        touch(MotionEvent.ACTION_UP, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void loadShowsEachDayAndPreselectsTheDefaultDay() {
        List<PlanSession> days = load(true, MockUtils.getSession(), MockUtils.getDefaultSession(),
                MockUtils.getSession(), MockUtils.getDisableSession());

        assertEquals(4, ((ViewGroup) picker.findViewById(R.id.datePickerContainer)).getChildCount());
        for (int i = 0; i < 4; i++) {
            assertSame(days.get(i), tab(i).getPlanSession());
        }
        TextView dayName = tab(0).findViewById(R.id.tabDayName);
        // 1 September 2014 was a Monday; the name follows the default locale.
        assertEquals("Mon", dayName.getText().toString());
        assertEquals("1", ((TextView) tab(0).findViewById(R.id.tabDayNumber)).getText().toString());
        assertEquals(Color.GRAY, ((TextView) tab(3).findViewById(R.id.tabDayName)).getCurrentTextColor());
        assertEquals(Color.BLACK, dayName.getCurrentTextColor());

        assertTrue(tab(1).isTabSelected());
        assertSame(days.get(1), picker.getCurrentPlanSessionSelected());
        assertEquals(List.of(days.get(1)), told);
        // Day 1 sits one tab width in, 1 * 64 = 64, and the strip has scrolled there during load.
        assertEquals(64, tab(1).getScrollPosition());
        assertEquals(64, scrollView.getScrollX());
        // 128 + 64 + 128 = 320, the strip width, so this padding lets the first and last tabs
        // reach the middle.
        assertEquals(128, tab(0).getPaddingLeft());
        assertEquals(128, tab(3).getPaddingRight());
    }

    @Test
    public void tapSelectsOnlyThatDay() {
        List<PlanSession> days = load(true, MockUtils.getDefaultSession(), MockUtils.getDisableSession(),
                MockUtils.getSession());
        // Cleared first, so the check below proves the tap paints the selector green again.
        picker.findViewById(R.id.pickerSelected).setBackgroundColor(Color.TRANSPARENT);

        tab(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(tab(2).isTabSelected());
        assertFalse(tab(0).isTabSelected());
        assertEquals(color(R.color.green_light), selectorColor());
        // Tab 2 at 2 * 64 = 128.
        assertEquals(128, scrollView.getScrollX());
        assertSame(days.get(2), picker.getCurrentPlanSessionSelected());
        assertSame(days.get(2), told.get(told.size() - 1));
        // Choosing a day moves the default flag from the old day's session to one of the new day's
        // sessions.
        assertFalse(days.get(0).getSessionList().get(0).isDefaultSession());
        assertTrue(days.get(2).getSessionList().get(1).isDefaultSession());
    }

    @Test
    public void onlyDaysWithTicketsAnswerATap() {
        List<Session> laterTickets = MockUtils.getDisableSession();
        // A disabled day with one session given tickets; that one session is enough for the tab to
        // answer.
        laterTickets.get(1).setHasAvailableTickets(true);
        List<PlanSession> days = load(true, MockUtils.getDefaultSession(), MockUtils.getDisableSession(),
                laterTickets);
        // Drops the report made at load, so emptiness below reflects taps only.
        told.clear();

        tab(1).performClick();
        assertFalse(tab(1).isTabSelected());
        assertTrue(tab(0).isTabSelected());
        assertSame(days.get(0), picker.getCurrentPlanSessionSelected());
        assertTrue(told.isEmpty());

        tab(2).performClick();
        assertTrue(tab(2).isTabSelected());
        assertFalse(tab(0).isTabSelected());
    }

    @Test
    public void withoutListenerDefaultFlagsStayAsLoaded() {
        List<PlanSession> days = load(false, MockUtils.getDefaultSession(), MockUtils.getSession());

        tab(1).performClick();

        assertSame(days.get(1), picker.getCurrentPlanSessionSelected());
        // With no listener set, the default flags stay as loaded even though the selection moves.
        assertTrue(days.get(0).getSessionList().get(0).isDefaultSession());
        assertFalse(days.get(1).getSessionList().get(0).isDefaultSession());
    }

    @Test
    public void stopSnapsToTheNearestDayWithTickets() {
        List<PlanSession> days = load(true, MockUtils.getSession(), MockUtils.getDefaultSession(),
                MockUtils.getSession());

        // 110 is 18 px from tab 2 at 128 and 46 px from tab 1 at 64.
        stopAt(110);

        assertTrue(tab(2).isTabSelected());
        assertFalse(tab(1).isTabSelected());
        assertEquals(color(R.color.green_light), selectorColor());
        assertEquals(128, scrollView.getScrollX());
        assertSame(days.get(2), told.get(told.size() - 1));
    }

    @Test
    public void stopAfterASecondLoadSelectsAShownDay() {
        load(true, MockUtils.getSession(), MockUtils.getDefaultSession(), MockUtils.getSession());
        // Loads again over the same picker; the stop below must still land on a tab that is on
        // screen.
        picker.load();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        stopAt(110);

        assertTrue(tab(2).isTabSelected());
    }

    @Test
    public void stopWithoutDaysWithTicketsScrollsToZero() {
        load(true, MockUtils.getDisableSession(), MockUtils.getDisableSession(), MockUtils.getDisableSession());

        stopAt(100);

        assertEquals(0, scrollView.getScrollX());
        assertNull(picker.getCurrentPlanSessionSelected());
        // No day has tickets, so nothing was reported, not even at load.
        assertTrue(told.isEmpty());
    }

    @Test
    public void stopNearerZeroThanTheOnlyDayWithTicketsSnapsToIt() {
        List<PlanSession> days = load(true, MockUtils.getDisableSession(), MockUtils.getDisableSession(),
                MockUtils.getSession());

        // 20 is nearest to tab 0 at 0, but only tab 2 has tickets, so the snap goes to 128.
        stopAt(20);

        assertTrue(tab(2).isTabSelected());
        assertEquals(128, scrollView.getScrollX());
        assertSame(days.get(2), picker.getCurrentPlanSessionSelected());
    }

    @Test
    public void dragGreysTheSelectorAndClearsSelectionOnceAGesture() {
        load(true, MockUtils.getDefaultSession(), MockUtils.getSession());

        drag();
        assertEquals(color(R.color.disable_tab), selectorColor());
        assertFalse(tab(0).isTabSelected());

        tab(1).setSelectedTab(true);
        // A further move in the same gesture leaves the hand-set selection alone.
        touch(MotionEvent.ACTION_MOVE, 1000);
        assertTrue(tab(1).isTabSelected());

        touch(MotionEvent.ACTION_UP, 1000);
        // A new gesture clears the selection again.
        drag();
        assertFalse(tab(1).isTabSelected());
    }
}
