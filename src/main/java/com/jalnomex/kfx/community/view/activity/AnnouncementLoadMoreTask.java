/*
 * Turns a later call to the static loadMoreData into a Runnable that carries the activity it must
 * be given, so the call can be posted or queued.
 */
package com.jalnomex.kfx.community.view.activity;

/**
 * Community Announcement Page
 * <pre>
 *     execute {@link GroupAnnouncementDetailsActivity#loadMoreData(GroupAnnouncementDetailsActivity)}
 * </pre>
 */

final class AnnouncementLoadMoreTask implements Runnable {
	private final GroupAnnouncementDetailsActivity activity;

	/**
	 * Private, so instances come only through create, which returns the plain Runnable type.
	 */
	private AnnouncementLoadMoreTask(GroupAnnouncementDetailsActivity activity) {this.activity = activity;}

	public static Runnable create(GroupAnnouncementDetailsActivity activity) { return new AnnouncementLoadMoreTask(activity); }

	@Override
	public void run() {
		GroupAnnouncementDetailsActivity.loadMoreData(activity);
	}
}
