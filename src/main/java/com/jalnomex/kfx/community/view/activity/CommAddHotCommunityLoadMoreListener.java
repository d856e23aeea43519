/*
 * Load-more listener that relays the swipe widget's load-more event to the hot-community
 * activity's onLoadMore.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener;

final class CommAddHotCommunityLoadMoreListener implements OnLoadMoreListener
{
    private final CommAddHotCommunityActivity activity;

    /**
     * The constructor is private, so instances come only from create.
     */
    private CommAddHotCommunityLoadMoreListener(CommAddHotCommunityActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoadMore()
    {
        activity.onLoadMore();
    }

    public static OnLoadMoreListener create(CommAddHotCommunityActivity activity)
    {
        return new CommAddHotCommunityLoadMoreListener(activity);
    }
}
