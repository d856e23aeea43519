/*
 * Runnable that calls the home page's initData when run, so initialisation can run as a queued
 * task.
 */
package com.jalnomex.kfx.community.view.activity;

final class CommunityHomePageInitRunnable implements Runnable
{
    private final CommunityHomePageActivity activity;

    private CommunityHomePageInitRunnable(CommunityHomePageActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.initData();
    }

    /**
     * Each call creates a new wrapper around the given activity.
     */
    public static Runnable create(CommunityHomePageActivity activity)
    {

        return new CommunityHomePageInitRunnable(activity);
    }
}
