/*
 * Adapts CompoundButton check changes to the static handleSecondCheckedChange, which gets the
 * activity, a key fixed at creation, the button and its new state. It is built like the first
 * checked-change listener but ends in a different handler, so which listener a switch is given
 * decides which handler runs.
 */
package com.jalnomex.kfx.community.view.activity;

import android.widget.CompoundButton;

/**
 * Group Setting Second Item's checked changed listener
 * <pre>
 * execute {@link GroupSettingActivity#handleSecondCheckedChange(GroupSettingActivity, String, CompoundButton, boolean)}
 * </pre>
 */

final class GroupSettingSecondCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	private final GroupSettingActivity activity;
	private final String               key;

	private GroupSettingSecondCheckedChangeListener(GroupSettingActivity activity, String key) {
		this.activity = activity;
		// The key stays the same for every event this listener sees.
		this.key = key;
	}


	public static CompoundButton.OnCheckedChangeListener create(GroupSettingActivity activity, String key) {
		return new GroupSettingSecondCheckedChangeListener(activity, key);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The button and its new state are passed as received.
		GroupSettingActivity.handleSecondCheckedChange(activity, key, buttonView, isChecked);
	}
}
