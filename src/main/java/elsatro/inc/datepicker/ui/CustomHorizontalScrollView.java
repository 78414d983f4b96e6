/*
 * Extends the platform horizontal scroll view with two callbacks: one on every change of scroll
 * position, whether from touch, code or animation, and one once scrolling has come to rest after
 * the finger lifts. The lift starts a check on the view's message queue that reads scrollX every
 * 100 ms and reports a stop when two readings in a row match. animateScrollX glides to a target
 * over 250 ms through the scrollX property.
 */
package elsatro.inc.datepicker.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that tells when its scroll position changes, and when it stops after the
 * finger is lifted.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    private static final int STOP_CHECK_DELAY = 100;
    private static final int SCROLL_DURATION = 250;
    private OnScrollStoppedListener onScrollStoppedListener;
    private OnScrollChangeCustomListener onScrollChangeCustomListener;
    /**
     * The scrollX seen at the lift or at the last check; a stop is a check that finds it
     * unchanged.
     */
    private int lastScrollX;

    // Runs until the scroll position is the same at two checks in a row; a fling goes on after
    // the finger is up.
    private final Runnable scrollStoppedChecker = new Runnable() {
        @Override
        public void run() {
            if (getScrollX() == lastScrollX) {
                if (onScrollStoppedListener != null) {
                    onScrollStoppedListener.onScrollStoppedListener();
                }
            } else {
                lastScrollX = getScrollX();
                // Still moving, as in a fling. For example, 300 at the lift and 420 at the first
                // check re-posts; a second 420 one check later reports the stop about 200 ms after
                // the lift.
                postDelayed(this, STOP_CHECK_DELAY);
            }
        }
    };

    public interface OnScrollStoppedListener {
        void onScrollStoppedListener();
    }

    public interface OnScrollChangeCustomListener {
        void onScrollChangeListener();
    }

    public CustomHorizontalScrollView(Context context) {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollStoppedListener(OnScrollStoppedListener listener) {
        this.onScrollStoppedListener = listener;
    }

    public void setOnScrollChangeCustomListener(OnScrollChangeCustomListener listener) {
        this.onScrollChangeCustomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeCustomListener != null) {
            // Runs for every position step, including each frame of animateScrollX.
            onScrollChangeCustomListener.onScrollChangeListener();
        }
    }

    /**
     * Only a lifted finger starts the watch, so animateScrollX is never taken for a stop.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lastScrollX = getScrollX();
            // Drops any pending check, so repeated lifts keep a single chain of checks.
            removeCallbacks(scrollStoppedChecker);
            postDelayed(scrollStoppedChecker, STOP_CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }

    public void animateScrollX(int x) {
        ObjectAnimator.ofInt(this, "scrollX", x).setDuration(SCROLL_DURATION).start();
    }
}
