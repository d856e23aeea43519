/*
 * Routes an RxEvent from an RxJava Action1 to the static handleError, together with the activity
 * it was created for.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.util.loading.RxEvent;

import rx.functions.Action1;

/**
 * Friend request error callback
 * <pre>
 * execute {@link NewFriendRequestActivity#handleError(NewFriendRequestActivity, RxEvent)}
 * </pre>
 */

final class NewFriendRequestErrorCallback implements Action1 {
	private final NewFriendRequestActivity activity;

	private NewFriendRequestErrorCallback(NewFriendRequestActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(NewFriendRequestActivity activity) {
		return new NewFriendRequestErrorCallback(activity);
	}

	@Override
	public void call(Object value) {
		// Raw cast to RxEvent: null passes, and a value of another type throws ClassCastException
		// here.
		NewFriendRequestActivity.handleError(activity, (RxEvent) value);
	}
}
