/*
 * Sends every click, with the clicked view, to the static handleSecondClick of the stored
 * activity; the path matches the plain click listener but ends in a different handler.
 */
package com.jalnomex.kfx.community.view.activity;

import android.view.View;

/**
 * Group Setting Item's singleClick listener
 * <pre>
 * execute {@link GroupSettingActivity#handleSecondClick(GroupSettingActivity, View)}
 * </pre>
 */

final class GroupSettingSecondClickListener implements View.OnClickListener {
	private final GroupSettingActivity activity;

	private GroupSettingSecondClickListener(GroupSettingActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(GroupSettingActivity activity) {
		return new GroupSettingSecondClickListener(activity);
	}

	@Override
	public void onClick(View v) {
		// The view is the only per-click data forwarded.
		GroupSettingActivity.handleSecondClick(activity, v);
	}
}
