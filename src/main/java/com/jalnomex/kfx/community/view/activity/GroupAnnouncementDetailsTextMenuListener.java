/*
 * Menu-item click listener that captures a text at creation. On a click it passes that text with
 * the item to the announcement activity's onItemOptionsSelected and returns its result.
 */
package com.jalnomex.kfx.community.view.activity;

import android.view.MenuItem;

final class GroupAnnouncementDetailsTextMenuListener implements MenuItem.OnMenuItemClickListener
{
    private final GroupAnnouncementDetailsActivity activity;
    /**
     * Fixed for the listener's lifetime; every click sends this same string.
     */
    private final String text;

    private GroupAnnouncementDetailsTextMenuListener(GroupAnnouncementDetailsActivity activity, String text)
    {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        return activity.onItemOptionsSelected(text, item);
    }

    public static MenuItem.OnMenuItemClickListener create(GroupAnnouncementDetailsActivity activity, String text)
    {

        return new GroupAnnouncementDetailsTextMenuListener(activity, text);
    }
}
