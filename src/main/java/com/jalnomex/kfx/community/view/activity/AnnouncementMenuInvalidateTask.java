/*
 * Packs the activity into a Runnable whose run calls its supportInvalidateOptionsMenu, so the
 * options menu can be rebuilt from a posted or deferred task.
 */
package com.jalnomex.kfx.community.view.activity;

/**
 * Community Announcement Menu invalidate task
 * <pre>
 *     execute {@link GroupAnnouncementDetailsActivity#supportInvalidateOptionsMenu()}
 * </pre>
 */

final class AnnouncementMenuInvalidateTask implements Runnable {
	private final GroupAnnouncementDetailsActivity activity;

	private AnnouncementMenuInvalidateTask(GroupAnnouncementDetailsActivity activity) { this.activity = activity; }

	public static Runnable create(GroupAnnouncementDetailsActivity activity) { return new AnnouncementMenuInvalidateTask(activity); }

	@Override
	public void run() {
		// AppCompat then runs the menu creation and preparation callbacks again on its next pass.
		activity.supportInvalidateOptionsMenu();
	}
}
