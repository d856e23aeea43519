// Stand-in for SwipeBackHelper (com.jude:swipebackhelper, not on Maven Central): SwipeListener.
package com.jude.swipbackhelper;

/**
 * Follows a swipe-back gesture on a page.
 */
public interface SwipeListener {

    /**
     * The page has moved: percent of its width (0..1) and the distance in pixels.
     */
    void onScroll(float percent, int px);

    /**
     * A swipe has started at the left edge.
     */
    void onEdgeTouch();

    /**
     * The swipe was released far enough: the page slides out and the activity finishes.
     */
    void onScrollToClose();
}
