/*
 * Implements the swipe layout's OnRefreshListener; each refresh callback calls the static
 * loadMoreRequests with the stored activity.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener;

/**
 * Friend request refresh listener
 * <pre>
 *     execute {@link NewFriendRequestActivity#loadMoreRequests(NewFriendRequestActivity)}
 * </pre>
 */

final class NewFriendRequestLoadMoreListener implements OnRefreshListener {
	private final NewFriendRequestActivity activity;

	private NewFriendRequestLoadMoreListener(NewFriendRequestActivity activity) {
		this.activity = activity;
	}

	public static OnRefreshListener create(NewFriendRequestActivity activity) { return new NewFriendRequestLoadMoreListener(activity); }

	@Override
	public void onRefresh() {
		// Only the activity is passed; this listener keeps no paging state.
		NewFriendRequestActivity.loadMoreRequests(activity);
	}
}
