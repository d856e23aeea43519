package com.jalnomex.kfx.core.widget.swipetoload;

/**
 * Told by SwipeToLoadLayout that a refresh starts (pulled down past the header, or started in code).
 */
public interface OnRefreshListener {
    void onRefresh();
}
