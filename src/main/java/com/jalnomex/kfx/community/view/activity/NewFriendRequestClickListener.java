/*
 * Forwards a click to the static handleClick with the clicked view, plus the activity and friend
 * request entity fixed when the listener was made. Since the entity is stored, each listener is
 * tied to one request.
 */
package com.jalnomex.kfx.community.view.activity;

import android.view.View;

import com.jalnomex.kfx.core.model.entity.NewFriendRequestEntity;

/**
 * New friend request item click listener
 * <pre>
 * execute {@link NewFriendRequestActivity#handleClick(NewFriendRequestActivity, NewFriendRequestEntity, View)}
 * </pre>
 */

final class NewFriendRequestClickListener implements View.OnClickListener {
	private final NewFriendRequestActivity activity;
	private final NewFriendRequestEntity   entity;

	private NewFriendRequestClickListener(NewFriendRequestActivity activity, NewFriendRequestEntity entity) {
		this.activity = activity;
		this.entity = entity;
	}

	public static View.OnClickListener create(NewFriendRequestActivity activity, NewFriendRequestEntity entity) {
		return new NewFriendRequestClickListener(activity, entity);
	}

	/**
	 * The clicked view is the only thing taken from the event.
	 */
	@Override
	public void onClick(View v) { NewFriendRequestActivity.handleClick(activity, entity, v); }
}
