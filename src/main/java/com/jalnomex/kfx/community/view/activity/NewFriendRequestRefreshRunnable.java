/*
 * Wraps a call to the static refreshList in a Runnable, fixing at creation both the activity and
 * the boolean flag it passes.
 */
package com.jalnomex.kfx.community.view.activity;

/**
 * Friend request refresh handler
 * <pre>
 *     execute {@link NewFriendRequestActivity#refreshList(NewFriendRequestActivity, boolean)}
 * </pre>
 */

final class NewFriendRequestRefreshRunnable implements Runnable {
	private final NewFriendRequestActivity activity;
	/**
	 * Fixed per instance, so calls with true and with false need two separate runnables.
	 */
	private final boolean                  refresh;

	private NewFriendRequestRefreshRunnable(NewFriendRequestActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	public static Runnable create(NewFriendRequestActivity activity, boolean refresh) { return new NewFriendRequestRefreshRunnable(activity, refresh); }

	@Override
	public void run() { NewFriendRequestActivity.refreshList(activity, refresh); }
}
