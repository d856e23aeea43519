/*
 * Refresh listener that sends the swipe widget's refresh event to the home page's autoRefresh.
 * CommunityHomePageRefreshListener sends the same event to onRefresh instead.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener;

final class CommunityHomePageAutoRefreshListener implements OnRefreshListener
{
    private final CommunityHomePageActivity activity;

    private CommunityHomePageAutoRefreshListener(CommunityHomePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        // Choosing this listener instead of the other refresh listener is what selects the
        // autoRefresh path.
        activity.autoRefresh();
    }

    public static OnRefreshListener create(CommunityHomePageActivity activity)
    {

        return new CommunityHomePageAutoRefreshListener(activity);
    }
}
