/*
 * Refresh listener that relays the swipe widget's pull-to-refresh event to the hot-community
 * activity's onRefresh.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener;

final class CommAddHotCommunityRefreshListener implements OnRefreshListener
{
    /**
     * The only state held; every call goes to this single activity.
     */
    private final CommAddHotCommunityActivity activity;

    private CommAddHotCommunityRefreshListener(CommAddHotCommunityActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.onRefresh();
    }

    public static OnRefreshListener create(CommAddHotCommunityActivity activity)
    {
        return new CommAddHotCommunityRefreshListener(activity);
    }
}
