/*
 * Horizontal date picker: a FrameLayout inflated from view_date_picker that holds a custom scroll
 * view of TabPicker tabs, one for each PlanSession, plus a pickerSelected frame whose x position
 * marks the selection point. Callers pass data with addItems and then call load, which posts a
 * rebuild of the tabs. A selection comes from tapping a tab or from a scroll that stops, which
 * snaps to the nearest tab that has tickets. Both paths clear old highlights, record
 * currentPlanSessionSelected and call onDateSelected, which moves the default flag to the chosen
 * day before notifying the listener.
 */
package elsatro.inc.datepicker.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import elsatro.inc.datepicker.R;
import elsatro.inc.datepicker.model.OnDateSelectedListener;
import elsatro.inc.datepicker.model.PlanSession;
import elsatro.inc.datepicker.model.Session;

import java.util.ArrayList;
import java.util.List;

public class DatePickerContainer extends FrameLayout implements TabPicker.OnClickTabListener,
        CustomHorizontalScrollView.OnScrollStoppedListener,
        CustomHorizontalScrollView.OnScrollChangeCustomListener, View.OnTouchListener {

    /**
     * Zero is passed for every padding side that gets no marker-based inset.
     */
    public static final int INIT_LEFT_PADDING = 0;
    private CustomHorizontalScrollView scrollView;
    private LinearLayout datePickerContainer;
    private FrameLayout pickerSelected;
    /**
     * The list is held by reference from addItems and read later by the posted rebuild, so it must
     * be non-null by then.
     */
    private List<PlanSession> planSessionList;
    private PlanSession currentPlanSessionSelected;
    private Context context;
    /**
     * Holds only the tabs whose day has at least one session with tickets, in day order; the snap
     * logic picks only among these.
     */
    private List<TabPicker> tabPickerList;
    /**
     * Set on the first ACTION_MOVE of a drag so highlights are cleared once per gesture, and reset
     * on ACTION_UP.
     */
    private boolean disableOnScroll;
    /**
     * Both values take the marker's x after layout, so the first and last tabs can scroll until
     * they sit under the marker.
     */
    int PaddingLeftFirstTab;
    int PaddingRightLastTab;
    private OnDateSelectedListener listener;

    public DatePickerContainer(Context context) {
        this(context, null);
    }

    public DatePickerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the layout's children are added to this frame and the
        // returned view is this frame, so findViewById searches the inflated layout.
        View view = inflater.inflate(R.layout.view_date_picker, this, true);

        // This must run before the listener wiring below, which dereferences scrollView.
        initViews(view);

        //Listeners
        scrollView.setOnScrollStoppedListener(this);
        scrollView.setOnScrollChangeCustomListener(this);
        scrollView.setOnTouchListener(this);
    }

    private void initViews(final View view) {
        scrollView = view.findViewById(R.id.scrollView);
        datePickerContainer = view.findViewById(R.id.datePickerContainer);
        pickerSelected = view.findViewById(R.id.pickerSelected);
        tabPickerList = new ArrayList<>();
    }

    /**
     * Only stores the list; nothing is drawn until load() runs.
     */
    public void addItems(List<PlanSession> planSessionList) {
        this.planSessionList = planSessionList;
    }

    public void load() {
        // The rebuild is posted to a Handler on the calling thread, so it runs after the current
        // message. Clearing the views and tabPickerList first keeps repeated load() calls from
        // duplicating tabs or snap targets.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                datePickerContainer.removeAllViews();
                tabPickerList.clear();
                loadDatePicker();
            }
        });
    }

    private void loadDatePicker() {
        // Every PlanSession must have a non-empty session list, because get(0) below is read
        // unconditionally and an empty list throws IndexOutOfBoundsException.
        for (int i = 0; i < planSessionList.size(); i++) {

            final TabPicker tabPicker = new TabPicker(context);
            tabPicker.setOnClickTabListener(this);
            tabPicker.addItem(planSessionList.get(i));
            tabPicker.setElementPosition(i);
            tabPicker.loadTabPicker();
            datePickerContainer.addView(tabPicker);

            // Pushing e to the size stops the loop at the first session with tickets. For sessions
            // [false, true], the tab first gets checkAvailableTickets(false), then true, and is
            // added once. If all sessions lack tickets, the tab never enters tabPickerList.
            for (int e= 0;e<planSessionList.get(i).getSessionList().size();e++){
                if (planSessionList.get(i).getSessionList().get(e).isHasAvailableTickets()) {
                    tabPickerList.add(tabPicker);
                    tabPicker.checkAvailableTickets(true);
                    e= planSessionList.get(i).getSessionList().size();
                } else {
                    tabPicker.checkAvailableTickets(false);
                }
            }

            // Only the first session's flag decides this. When a listener is set, onDateSelected
            // clears every default flag, so later days lose their flag before this check reaches
            // them.
            if (planSessionList.get(i).getSessionList().get(0).isDefaultSession()) {
                tabPicker.setSelectedTab(true);
                currentPlanSessionSelected = planSessionList.get(i);
                onDateSelected(tabPicker.getPlanSession());
                // The tab's post defers reading its scroll position until after the pending layout
                // pass.
                tabPicker.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.animateScrollX(tabPicker.getScrollPosition());
                    }
                });
            }

            if (i == 0) {
                // The marker's x is valid only after layout, hence the post. The first tab gets
                // that x as left padding so its start can line up under the marker.
                pickerSelected.post(new Runnable() {
                    @Override
                    public void run() {
                        PaddingLeftFirstTab = (int)pickerSelected.getX();
                        tabPicker.setPadding(PaddingLeftFirstTab,INIT_LEFT_PADDING,INIT_LEFT_PADDING,INIT_LEFT_PADDING);
                    }
                });
            }

            // A single tab is both first and last, so it is padded on both sides. This runnable is
            // queued after the left-only one above and overwrites it.
            if (i == planSessionList.size()-1 && i==0){
                pickerSelected.post(new Runnable() {
                    @Override
                    public void run() {
                        PaddingRightLastTab = (int)pickerSelected.getX();
                        tabPicker.setPadding(PaddingRightLastTab,INIT_LEFT_PADDING,PaddingRightLastTab,INIT_LEFT_PADDING);
                    }
                });
            }else if (i == planSessionList.size()-1) {
                pickerSelected.post(new Runnable() {
                    @Override
                    public void run() {
                        PaddingRightLastTab = (int)pickerSelected.getX();
                        tabPicker.setPadding(INIT_LEFT_PADDING,INIT_LEFT_PADDING,PaddingRightLastTab,INIT_LEFT_PADDING);
                    }
                });
            }
        }
    }

    @Override
    public void onClickTabListener(View v) {
        TabPicker tabpicker = (TabPicker) v;
        scrollView.animateScrollX(tabpicker.getScrollPosition());
        disableTabPickers();
        currentPlanSessionSelected = tabpicker.getPlanSession();
        onDateSelected(tabpicker.getPlanSession());
        pickerSelected.setBackgroundResource(R.color.green_light);
        tabpicker.setSelectedTab(true);
        tabpicker.loadFadeInAnimation();
    }

    /**
     * This is null until a default day or a user selection has been processed.
     */
    public PlanSession getCurrentPlanSessionSelected() {
        return currentPlanSessionSelected;
    }

    @Override
    public void onScrollChangeListener() {
    }

    @Override
    public void onScrollStoppedListener() {

        // Walks the tabs in order and stops at the first one past the scroll offset. For tabs at
        // 0, 200 and 400 with an offset of 250, the walk reaches 400 with gaps of 150 ahead and 50
        // behind, so it picks the tab at 200. With an offset of 350, the gap ahead is 50, so it
        // picks 400. On an exact tie, the earlier tab wins, except between the last two tabs,
        // where the later one does.
        int conScroll = scrollView.getScrollX();
        int tabPosition = 0;
        TabPicker tabPicker=null;

        // Snap to whichever tab lies closest to the current scroll offset
        for (int i = 0; i < tabPickerList.size(); i++) {
            int scrollPositionTab = tabPickerList.get(i).getScrollPosition();
            if (conScroll >= scrollPositionTab) {
                tabPosition = scrollPositionTab;
                tabPicker = tabPickerList.get(i);
            } else {


                int distanceToLaterTab = scrollPositionTab - conScroll;
                int distanceFromEarlierTab = conScroll - tabPosition;

                if (distanceToLaterTab < distanceFromEarlierTab){
                    tabPosition = scrollPositionTab;
                    tabPicker = tabPickerList.get(i);
                }else{
                    if (i==tabPickerList.size()-1 && i > 0){

                        if (gapFromEarlierTab(conScroll,tabPosition) < gapToLaterTab(conScroll,scrollPositionTab)){
                            tabPicker = tabPickerList.get(i-1);
                        }else{
                            tabPosition = scrollPositionTab;
                            tabPicker = tabPickerList.get(i);
                        }
                    } else if (i==0){
                        // If the offset is before the first tab, both branches settle on tab 0.
                        tabPosition = scrollPositionTab;
                        tabPicker = tabPickerList.get(0);
                    }else{
                        tabPicker = tabPickerList.get(i-1);
                    }
                }
                // Setting i to the size ends the loop, since every later tab is farther away.
                i= tabPickerList.size();
            }
        }

        // tabPicker is null only when tabPickerList is empty; then nothing is selected and the
        // scroll goes back to 0.
        if (tabPicker != null) {
            disableTabPickers();
            tabPicker.setSelectedTab(true);
            tabPicker.loadFadeInAnimation();
            pickerSelected.setBackgroundResource(R.color.green_light);
            currentPlanSessionSelected = tabPicker.getPlanSession();
            onDateSelected(tabPicker.getPlanSession());
        }

        scrollView.animateScrollX(tabPosition);

    }

    /**
     * Both gaps are non-negative whenever conScroll lies between the two tab positions.
     */
    private int gapFromEarlierTab (int conScroll, int earlierTabPosition){
        return conScroll - earlierTabPosition;
    }

    private int gapToLaterTab (int conScroll, int laterTabPosition){
        return laterTabPosition - conScroll;
    }


    /**
     * Only tabs that are already selected are touched, so the fade plays just on the tabs losing
     * their highlight.
     */
    private void disableTabPickers() {
        for (TabPicker item : tabPickerList) {
            if (item.isTabSelected()) {
                item.setSelectedTab(false);
                item.loadFadeInAnimation();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                pickerSelected.setBackgroundResource(R.color.disable_tab);
                if (!disableOnScroll) {
                    disableTabPickers();
                    disableOnScroll = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                disableOnScroll = false;
                break;
        }
        return false;
    }

    /**
     * The listener must be set before the posted rebuild runs, or the initial default selection is
     * not reported and the flags are left unchanged.
     */
    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private void onDateSelected(PlanSession data) {
        // The default flags are moved only when a listener is set. Clearing every session in
        // planSessionList first leaves the chosen day's sessions as the only flagged ones, and
        // this changes the shared Session objects in place.
        if (listener != null) {

            for (PlanSession planSession: planSessionList) {
                for (Session item: planSession.getSessionList()) {
                    item.setDefaultSession(false);
                }
            }

            for (Session item: data.getSessionList()) {
                item.setDefaultSession(true);
            }
            listener.onDateSelectedListener(data);
        }
    }

}
