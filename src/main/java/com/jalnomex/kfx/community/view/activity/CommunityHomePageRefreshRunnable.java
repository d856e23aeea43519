/*
 * Runnable that calls the home page's refresh when run, on whichever thread executes it.
 */
package com.jalnomex.kfx.community.view.activity;

final class CommunityHomePageRefreshRunnable implements Runnable
{
    private final CommunityHomePageActivity activity;

    private CommunityHomePageRefreshRunnable(CommunityHomePageActivity activity)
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
    public static Runnable create(CommunityHomePageActivity activity)
    {

        return new CommunityHomePageRefreshRunnable(activity);
    }
}
