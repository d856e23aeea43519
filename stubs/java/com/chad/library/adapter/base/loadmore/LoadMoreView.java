// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad, JitPack only): LoadMoreView.
package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The footer BaseQuickAdapter shows while it loads more: a layout holding a loading view, a
 * "failed, tap to retry" view and an "all loaded" view, one of which is visible per status.
 */
public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    /**
     * Shows the child that matches the current status: loading for default and loading, the fail
     * view after a failure, the end view once everything is loaded.
     */
    public void convert(BaseViewHolder holder) {
        View itemView = holder.itemView;
        show(itemView, getLoadingViewId(), loadMoreStatus == STATUS_DEFAULT || loadMoreStatus == STATUS_LOADING);
        show(itemView, getLoadFailViewId(), loadMoreStatus == STATUS_FAIL);
        show(itemView, getLoadEndViewId(), loadMoreStatus == STATUS_END);
    }

    private static void show(View itemView, int id, boolean visible) {
        if (id == 0) {
            return;
        }
        View view = itemView.findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadFailViewId();

    @IdRes
    protected abstract int getLoadEndViewId();
}
