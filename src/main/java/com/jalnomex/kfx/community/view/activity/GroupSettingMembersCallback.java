/*
 * Turns an RxJava Action1 emission into a call to the static updateMembers, handing over the
 * activity and the emitted list.
 */
package com.jalnomex.kfx.community.view.activity;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Group Setting Members callback
 * <pre>
 * execute {@link GroupSettingActivity#updateMembers(GroupSettingActivity, ArrayList)}
 * </pre>
 */

final class GroupSettingMembersCallback implements Action1 {
	private final GroupSettingActivity activity;

	private GroupSettingMembersCallback(GroupSettingActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(GroupSettingActivity activity) {
		return new GroupSettingMembersCallback(activity);
	}

	@Override
	public void call(Object value) {
		// Action1 is used raw, so the value is cast here: null passes through, and any
		// non-ArrayList value throws ClassCastException before the handler runs.
		GroupSettingActivity.updateMembers(activity, (ArrayList) value);
	}
}
