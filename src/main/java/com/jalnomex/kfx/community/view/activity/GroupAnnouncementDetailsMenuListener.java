/*
 * Menu-item click listener that returns the announcement details activity's onDropDownItemSelected
 * result, so the activity decides whether the click is consumed.
 */
package com.jalnomex.kfx.community.view.activity;

import android.view.MenuItem;

final class GroupAnnouncementDetailsMenuListener implements MenuItem.OnMenuItemClickListener
{
    private final GroupAnnouncementDetailsActivity activity;

    private GroupAnnouncementDetailsMenuListener(GroupAnnouncementDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        // Unlike the text and share listeners, no extra value is captured; only the clicked item
        // is passed.
        return activity.onDropDownItemSelected(item);
    }

    public static MenuItem.OnMenuItemClickListener create(GroupAnnouncementDetailsActivity activity)
    {

        return new GroupAnnouncementDetailsMenuListener(activity);
    }
}
