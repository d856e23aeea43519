/*
 * Runnable that calls UserListActivity's refresh when run, on whichever thread executes it.
 */
package com.jalnomex.kfx.community.view.activity;

final class UserListRefreshRunnable implements Runnable
{
    private final UserListActivity activity;

    private UserListRefreshRunnable(UserListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.refresh();
    }

    /**
     * Each call creates a new wrapper.
     */
    public static Runnable create(UserListActivity activity)
    {
        return new UserListRefreshRunnable(activity);
    }
}
