/*
 * Load-more listener that relays the swipe widget's load-more event to the home page's onLoadMore.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener;

final class CommunityHomePageLoadMoreListener implements OnLoadMoreListener
{
    private final CommunityHomePageActivity activity;

    private CommunityHomePageLoadMoreListener(CommunityHomePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoadMore()
    {
        // CommunityHomePageReloadListener fills the same interface but calls onReload instead.
        activity.onLoadMore();
    }

    public static OnLoadMoreListener create(CommunityHomePageActivity activity)
    {

        return new CommunityHomePageLoadMoreListener(activity);
    }
}
