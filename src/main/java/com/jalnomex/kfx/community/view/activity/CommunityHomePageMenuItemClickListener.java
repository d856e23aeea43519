/*
 * Menu-item click listener that returns the home page's onMenuItemClicked result. Under Android's
 * OnMenuItemClickListener contract, returning true marks the click as consumed.
 */
package com.jalnomex.kfx.community.view.activity;

import android.view.MenuItem;

final class CommunityHomePageMenuItemClickListener implements MenuItem.OnMenuItemClickListener
{
    private final CommunityHomePageActivity activity;

    private CommunityHomePageMenuItemClickListener(CommunityHomePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        // The boolean is returned unchanged, so the activity alone decides whether the click is
        // consumed.
        return activity.onMenuItemClicked(item);
    }

    public static MenuItem.OnMenuItemClickListener create(CommunityHomePageActivity activity)
    {
        return new CommunityHomePageMenuItemClickListener(activity);
    }
}
