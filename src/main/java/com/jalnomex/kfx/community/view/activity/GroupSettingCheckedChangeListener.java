/*
 * Adapts CompoundButton check changes to the static handleCheckedChange, passing along the
 * activity and a key fixed at creation. Because each listener carries its own key, the same
 * handler can be reached from several switches, each with a different key.
 */
package com.jalnomex.kfx.community.view.activity;

import android.widget.CompoundButton;

/**
 * Group Setting Item's checked changed listener
 * <pre>
 * execute {@link GroupSettingActivity#handleCheckedChange(GroupSettingActivity, String, CompoundButton, boolean)}
 * </pre>
 */

final class GroupSettingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	private final GroupSettingActivity activity;
	private final String               key;

	private GroupSettingCheckedChangeListener(GroupSettingActivity activity, String key) {
		this.activity = activity;
		// The key never changes after this, so every event from this listener carries the same
		// one.
		this.key = key;
	}


	public static CompoundButton.OnCheckedChangeListener create(GroupSettingActivity activity, String key) {
		return new GroupSettingCheckedChangeListener(activity, key);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Both the button that changed and its new checked state are passed through.
		GroupSettingActivity.handleCheckedChange(activity, key, buttonView, isChecked);
	}
}
