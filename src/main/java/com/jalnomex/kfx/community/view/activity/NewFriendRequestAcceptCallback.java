/*
 * Adapts an RxJava Action1 to the static acceptRequest, fixing at creation which activity, friend
 * request entity and loading dialog the call gets. Because the entity and dialog are stored
 * fields, each request needs its own instance.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.model.entity.NewFriendRequestEntity;
import com.jalnomex.kfx.core.view.fragment.dialog.LoadingFragmentDialogV2;

import rx.functions.Action1;

/**
 * New NewFriendRequest Accept callback
 * <pre>
 * execute {@link NewFriendRequestActivity#acceptRequest(NewFriendRequestActivity, NewFriendRequestEntity, LoadingFragmentDialogV2, Void)}
 * </pre>
 */

final class NewFriendRequestAcceptCallback implements Action1 {
	private final NewFriendRequestActivity  activity;
	private final NewFriendRequestEntity    entity;
	/**
	 * The same dialog serves for the listener's life and is handed to the handler on every call.
	 */
	private final LoadingFragmentDialogV2   dialog;

	private NewFriendRequestAcceptCallback(NewFriendRequestActivity activity, NewFriendRequestEntity entity, LoadingFragmentDialogV2 dialog) {
		this.activity = activity;
		this.entity = entity;
		this.dialog = dialog;
	}

	public static Action1 create(NewFriendRequestActivity activity, NewFriendRequestEntity entity, LoadingFragmentDialogV2 dialog) {
		return new NewFriendRequestAcceptCallback(activity, entity, dialog);
	}

	@Override
	public void call(Object value) {
		// Void has no instances, so the cast lets only null through; a non-null value throws
		// ClassCastException before acceptRequest runs.
		NewFriendRequestActivity.acceptRequest(activity, entity, dialog, (Void) value);
	}
}
