package com.jalnomex.kfx.core.widget.swipetoload;

/**
 * Told by SwipeToLoadLayout that loading the next page starts (pulled up past the footer, or
 * started in code).
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
