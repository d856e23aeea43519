/*
 * Menu-item click listener that captures a share text when it is created. On a click it passes
 * that text and the clicked item to the announcement activity's onItemShare and returns its
 * result.
 */
package com.jalnomex.kfx.community.view.activity;

import android.view.MenuItem;

final class GroupAnnouncementDetailsShareMenuListener implements MenuItem.OnMenuItemClickListener
{
    private final GroupAnnouncementDetailsActivity activity;
    /**
     * Fixed at creation, so a later change to the source text needs a new listener to take effect.
     */
    private final String shareText;

    private GroupAnnouncementDetailsShareMenuListener(GroupAnnouncementDetailsActivity activity, String shareText)
    {
        this.activity = activity;
        this.shareText = shareText;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        // The text goes through as given, including null.
        return activity.onItemShare(shareText, item);
    }

    public static MenuItem.OnMenuItemClickListener create(GroupAnnouncementDetailsActivity activity,
                                                          String shareText)
    {
        return new GroupAnnouncementDetailsShareMenuListener(activity, shareText);
    }
}
