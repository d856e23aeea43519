/*
 * Adapts an RxJava Action1 to the static confirmDelete, which receives the emitted ButtonConfig
 * plus the activity, request entity and progress listener fixed at creation. Each instance is
 * bound to one request, so every deletion prompt needs its own callback.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.model.entity.NewFriendRequestEntity;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.view.fragment.dialog.BaseDialogFragment;

import rx.functions.Action1;

/**
 * New Friend request delete callback
 * <pre>
 * execute {@link NewFriendRequestActivity#confirmDelete(NewFriendRequestActivity, NewFriendRequestEntity, OnProgressListener, BaseDialogFragment.ButtonConfig)}
 * </pre>
 */

final class NewFriendRequestDeleteCallback implements Action1 {
	private final NewFriendRequestActivity  activity;
	private final NewFriendRequestEntity    entity;
	/**
	 * The progress listener given to create, stored as is and passed on with each call.
	 */
	private final OnProgressListener        listener;

	private NewFriendRequestDeleteCallback(NewFriendRequestActivity activity, NewFriendRequestEntity entity, OnProgressListener listener) {
		this.activity = activity;
		this.entity = entity;
		this.listener = listener;
	}

	public static Action1 create(NewFriendRequestActivity activity, NewFriendRequestEntity entity, OnProgressListener listener) {
		return new NewFriendRequestDeleteCallback(activity, entity, listener);
	}

	@Override
	public void call(Object value) {
		// Raw cast to ButtonConfig: null passes, and any other type throws ClassCastException
		// before confirmDelete runs.
		NewFriendRequestActivity.confirmDelete(activity, entity, listener, (BaseDialogFragment.ButtonConfig) value);
	}
}
