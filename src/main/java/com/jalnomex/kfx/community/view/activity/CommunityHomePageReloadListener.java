/*
 * OnLoadMoreListener whose load-more event calls the home page's onReload instead of onLoadMore.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener;

final class CommunityHomePageReloadListener implements OnLoadMoreListener
{
    private final CommunityHomePageActivity activity;

    private CommunityHomePageReloadListener(CommunityHomePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoadMore()
    {
        // Wiring this listener rather than CommunityHomePageLoadMoreListener is what selects the
        // reload path for the same widget event.
        activity.onReload();
    }

    public static OnLoadMoreListener create(CommunityHomePageActivity activity)
    {

        return new CommunityHomePageReloadListener(activity);
    }
}
