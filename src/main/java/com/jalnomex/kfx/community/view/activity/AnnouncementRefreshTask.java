/*
 * Packs the activity into a Runnable whose run hands it to the static refreshData, so a refresh
 * can be posted or deferred.
 */
package com.jalnomex.kfx.community.view.activity;

/**
 * Community Announcement Page refresh task
 * <pre>
 *     execute {@link GroupAnnouncementDetailsActivity#refreshData(GroupAnnouncementDetailsActivity)}
 * </pre>
 */

final class AnnouncementRefreshTask implements Runnable {
	/**
	 * Held as a strong reference for as long as the task waits to run.
	 */
	private final GroupAnnouncementDetailsActivity activity;

	private AnnouncementRefreshTask(GroupAnnouncementDetailsActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(GroupAnnouncementDetailsActivity activity) { return new AnnouncementRefreshTask(activity); }

	@Override
	public void run() {
		GroupAnnouncementDetailsActivity.refreshData(activity);
	}
}
