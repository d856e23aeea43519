/*
 * Binding adapters that pass boolean attributes straight to a SwipeToLoadLayout: enabling refresh
 * or load-more, and starting or stopping either indicator.
 */
package com.jalnomex.kfx.core.view.binding;

import android.databinding.BindingAdapter;

import com.jalnomex.kfx.core.widget.swipetoload.SwipeToLoadLayout;

public class SwipeLayoutBindingAdapters {
    /**
     * Enabling here can reopen the layout's load-more after setAutoLoadingMore turned it off,
     * until finishLoading sets it again.
     */
    @BindingAdapter("enabledLoadMore")
    public static void setEnabledLoadMore(SwipeToLoadLayout swipeToLoadLayout, boolean enable) {
        swipeToLoadLayout.setLoadMoreEnabled(enable);
    }

    @BindingAdapter("enabledRefresh")
    public static void setEnabledRefresh(SwipeToLoadLayout swipeToLoadLayout, boolean enable) {
        swipeToLoadLayout.setRefreshEnabled(enable);
    }

    /**
     * False calls the plain stop method, not the delayed one that ListBindingAdapters uses.
     */
    @BindingAdapter("loadingMore")
    public static void setLoadingMore(SwipeToLoadLayout swipeToLoadLayout, boolean loadingMore) {
        if (loadingMore) {
            swipeToLoadLayout.startLoadingMore();
        } else {
            swipeToLoadLayout.stopLoadingMore();
        }
    }

    @BindingAdapter("refreshing")
    public static void setRefreshing(SwipeToLoadLayout swipeToLoadLayout, boolean refreshing) {
        if (refreshing) {
            swipeToLoadLayout.startRefreshing();
        } else {
            swipeToLoadLayout.stopRefreshing();
        }
    }
}
