/*
 * Receives a String from an RxJava Action1 and passes it to the static handleNameResult, together
 * with the activity and the key fixed at creation.
 */
package com.jalnomex.kfx.community.view.activity;

import rx.functions.Action1;

/**
 * Group Setting Name callback
 * <pre>
 * execute {@link GroupSettingActivity#handleNameResult(GroupSettingActivity, String, String)}
 * </pre>
 */

final class GroupSettingNameCallback implements Action1 {
	private final GroupSettingActivity activity;
	private final String               key;

	private GroupSettingNameCallback(GroupSettingActivity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	public static Action1 create(GroupSettingActivity activity, String key) {
		return new GroupSettingNameCallback(activity, key);
	}

	@Override
	public void call(Object name) {
		// Raw cast: null passes, and any non-String value throws ClassCastException before the
		// handler is reached.
		GroupSettingActivity.handleNameResult(activity, key, (String) name);
	}
}
