package com.jalnomex.kfx.community.view.activity;

import android.view.View;

import com.jalnomex.kfx.core.model.entity.NewFriendRequestEntity;
import com.jalnomex.kfx.core.util.loading.OnProgressListener;

/**
 * New friend request long click listener
 * <pre>
 * execute {@link NewFriendRequestActivity#handleLongClick(NewFriendRequestActivity, NewFriendRequestEntity, OnProgressListener, View)}
 * </pre>
 */

final class NewFriendRequestLongClickListener implements View.OnLongClickListener {
	private final NewFriendRequestActivity  activity;
	private final NewFriendRequestEntity    entity;
	/**
	 * Entity and progress listener are fixed per row at creation.
	 */
	private final OnProgressListener        listener;

	private NewFriendRequestLongClickListener(NewFriendRequestActivity activity, NewFriendRequestEntity entity,
											  OnProgressListener listener) {
		this.activity = activity;
		this.entity = entity;
		this.listener = listener;
	}

	public static View.OnLongClickListener create(NewFriendRequestActivity activity, NewFriendRequestEntity entity,
												  OnProgressListener listener) {
		return new NewFriendRequestLongClickListener(activity, entity, listener);
	}

	@Override
	public boolean onLongClick(View v) { return NewFriendRequestActivity.handleLongClick(activity, entity, listener, v); }
}
