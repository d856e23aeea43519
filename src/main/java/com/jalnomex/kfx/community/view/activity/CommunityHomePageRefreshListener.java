/*
 * Refresh listener that relays the swipe widget's pull-to-refresh event to the home page's
 * onRefresh.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener;

final class CommunityHomePageRefreshListener implements OnRefreshListener
{
    private final CommunityHomePageActivity activity;

    private CommunityHomePageRefreshListener(CommunityHomePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        // CommunityHomePageAutoRefreshListener fills the same interface but calls autoRefresh
        // instead.
        activity.onRefresh();
    }

    public static OnRefreshListener create(CommunityHomePageActivity activity)
    {

        return new CommunityHomePageRefreshListener(activity);
    }
}
