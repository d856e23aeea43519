/*
 * Packs the activity into a Runnable whose run hands it to the static reloadData, so a reload can
 * be posted or deferred.
 */
package com.jalnomex.kfx.community.view.activity;

/**
 * Community Announcement refresh task
 * <pre>
 *     execute {@link GroupAnnouncementDetailsActivity#reloadData(GroupAnnouncementDetailsActivity)}
 * </pre>
 */

final class AnnouncementReloadTask implements Runnable {
	private final GroupAnnouncementDetailsActivity activity;

	/**
	 * The constructor is private; create is the only way in, and it hides the concrete type.
	 */
	private AnnouncementReloadTask(GroupAnnouncementDetailsActivity activity) { this.activity = activity; }

	public static Runnable create(GroupAnnouncementDetailsActivity activity) { return new AnnouncementReloadTask(activity); }

	@Override
	public void run() {
		GroupAnnouncementDetailsActivity.reloadData(activity);
	}
}
