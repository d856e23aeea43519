/*
 * Runnable that calls the announcement details activity's refreshView when run, so a view refresh
 * can run as a queued task.
 */
package com.jalnomex.kfx.community.view.activity;

final class GroupAnnouncementDetailsRunnable implements Runnable
{
    private final GroupAnnouncementDetailsActivity activity;

    private GroupAnnouncementDetailsRunnable(GroupAnnouncementDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.refreshView();
    }

    /**
     * Each call creates a new wrapper around the given activity.
     */
    public static Runnable create(GroupAnnouncementDetailsActivity activity)
    {

        return new GroupAnnouncementDetailsRunnable(activity);
    }
}
