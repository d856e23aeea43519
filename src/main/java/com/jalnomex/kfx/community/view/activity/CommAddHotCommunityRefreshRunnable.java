/*
 * Runnable that calls the hot-community activity's refresh when run, on whichever thread executes
 * it.
 */
package com.jalnomex.kfx.community.view.activity;

final class CommAddHotCommunityRefreshRunnable implements Runnable
{
    private final CommAddHotCommunityActivity activity;

    private CommAddHotCommunityRefreshRunnable(CommAddHotCommunityActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.refresh();
    }

    /**
     * Each call creates a new wrapper around the given activity.
     */
    public static Runnable create(CommAddHotCommunityActivity activity)
    {
        return new CommAddHotCommunityRefreshRunnable(activity);
    }
}
