/*
 * Passes an RxEvent emitted through an RxJava Action1 to the static handleUploadResult, together
 * with the activity and a key fixed at creation.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.util.loading.RxEvent;

import rx.functions.Action1;

/**
 * Group Setting Result callback
 * <pre>
 * execute {@link GroupSettingActivity#handleUploadResult(GroupSettingActivity, String, RxEvent)}
 * </pre>
 */

final class GroupSettingResultCallback implements Action1 {
	private final GroupSettingActivity activity;
	/**
	 * The same key holds for the listener's whole life and rides along with every event.
	 */
	private final String               key;

	private GroupSettingResultCallback(GroupSettingActivity activity, String key) {
		this.activity = activity;
		this.key = key;
	}

	public static Action1 create(GroupSettingActivity activity, String key) {
		return new GroupSettingResultCallback(activity, key);
	}

	@Override
	public void call(Object value) {
		// Raw cast to RxEvent; a value of any other type throws ClassCastException here, and null
		// passes through.
		GroupSettingActivity.handleUploadResult(activity, key, (RxEvent) value);
	}
}
