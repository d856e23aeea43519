/*
 * Passes a String from an RxJava Action1 to the static handleStringResult, together with the
 * activity and a key fixed at creation.
 */
package com.jalnomex.kfx.community.view.activity;

import rx.functions.Action1;

/**
 * Group Setting StringResult callback
 * <pre>
 * execute {@link GroupSettingActivity#handleStringResult(GroupSettingActivity, String, String)}
 * </pre>
 */

final class GroupSettingStringCallback implements Action1 {
	private final GroupSettingActivity activity;
	private final String               key;

	private GroupSettingStringCallback(GroupSettingActivity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	public static Action1 create(GroupSettingActivity activity, String key) {
		return new GroupSettingStringCallback(activity, key);
	}

	@Override
	public void call(Object value) {
		// Raw cast: null passes, and any non-String value throws ClassCastException before
		// handleStringResult runs.
		GroupSettingActivity.handleStringResult(activity, key, (String) value);
	}
}
