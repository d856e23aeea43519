/*
 * Load-more listener that relays the swipe widget's load-more event to
 * UserListActivity.onLoadMore.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener;

final class UserListLoadMoreListener implements OnLoadMoreListener
{
    private final UserListActivity activity;

    private UserListLoadMoreListener(UserListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoadMore()
    {
        activity.onLoadMore();
    }

    /**
     * Each call creates a new wrapper around the given activity.
     */
    public static OnLoadMoreListener create(UserListActivity activity)
    {
        return new UserListLoadMoreListener(activity);
    }
}
