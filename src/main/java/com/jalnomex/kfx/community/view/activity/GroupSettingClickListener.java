/*
 * Builds a View.OnClickListener that forwards each click on a group setting item, with its view,
 * to the static handleClick of the activity it holds.
 */
package com.jalnomex.kfx.community.view.activity;

import android.view.View;

/**
 * Group Setting Item's singleClick listener
 * <pre>
 * execute {@link GroupSettingActivity#handleClick(GroupSettingActivity, View)}
 * </pre>
 */

final class GroupSettingClickListener implements View.OnClickListener {
	private final GroupSettingActivity activity;

	private GroupSettingClickListener(GroupSettingActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(GroupSettingActivity activity) {
		return new GroupSettingClickListener(activity);
	}

	@Override
	public void onClick(View v) {
		// Nothing else from the event is kept; the view is the only per-click data.
		GroupSettingActivity.handleClick(activity, v);
	}
}
