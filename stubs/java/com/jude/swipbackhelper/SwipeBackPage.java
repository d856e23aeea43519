// Stand-in for SwipeBackHelper (com.jude:swipebackhelper, not on Maven Central): SwipeBackPage.
package com.jude.swipbackhelper;

import android.app.Activity;

/**
 * The swipe-back settings of one activity; every setter returns the page for chaining.
 */
public class SwipeBackPage {

    final Activity activity;
    private final SwipeBackLayout layout;

    private boolean relateEnable;
    private int relateOffset = 500;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
        this.layout = new SwipeBackLayout(activity, this);
    }

    void onPostCreate() {
        layout.attachToActivity(activity);
    }

    SwipeBackLayout getLayout() {
        return layout;
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        layout.setEnableGesture(enable);
        return this;
    }

    /**
     * Width in pixels of the left strip where a swipe may start.
     */
    public SwipeBackPage setSwipeEdge(int swipeEdge) {
        layout.setEdgeSize(swipeEdge);
        return this;
    }

    /**
     * Width of the left strip where a swipe may start, as a fraction of the page width.
     */
    public SwipeBackPage setSwipeEdgePercent(float swipeEdgePercent) {
        layout.setEdgePercent(swipeEdgePercent);
        return this;
    }

    /**
     * 0..1: higher values start the drag after a shorter movement.
     */
    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        layout.setSensitivity(sensitivity);
        return this;
    }

    /**
     * Fraction of the page width past which a released swipe closes the page.
     */
    public SwipeBackPage setClosePercent(float percent) {
        layout.setClosePercent(percent);
        return this;
    }

    /**
     * Whether the previous page moves along while this one is swiped.
     */
    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        this.relateEnable = enable;
        return this;
    }

    /**
     * How far left (pixels) the previous page starts when it moves along.
     */
    public SwipeBackPage setSwipeRelateOffset(int offset) {
        this.relateOffset = offset;
        return this;
    }

    /**
     * true: the page never takes touches away from its children, so a swipe works only where no
     * child handles the touch.
     */
    public SwipeBackPage setDisallowInterceptTouchEvent(boolean disallowIntercept) {
        layout.setDisallowInterceptTouchEvent(disallowIntercept);
        return this;
    }

    public SwipeBackPage addListener(SwipeListener listener) {
        layout.addListener(listener);
        return this;
    }

    /**
     * Moves the previous page along with this one (percent 0 = this page in place, 1 = gone).
     */
    void relate(float percent) {
        if (!relateEnable) {
            return;
        }
        SwipeBackPage previous = SwipeBackHelper.getPreviousPage(this);
        if (previous != null) {
            previous.getLayout().setTranslationX(percent >= 1f || percent <= 0f ? 0 : -relateOffset * (1f - percent));
        }
    }
}
