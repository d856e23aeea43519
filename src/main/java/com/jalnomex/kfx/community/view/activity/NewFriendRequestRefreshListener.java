/*
 * Implements the swipe layout's OnLoadMoreListener; each load-more callback calls the static
 * refreshRequests with the stored activity.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener;

/**
 * Friend request load more listener
 * <pre>
 *     execute {@link NewFriendRequestActivity#refreshRequests(NewFriendRequestActivity)}
 * </pre>
 */

final class NewFriendRequestRefreshListener implements OnLoadMoreListener {
	private final NewFriendRequestActivity activity;

	private NewFriendRequestRefreshListener(NewFriendRequestActivity activity) {
		this.activity = activity;
	}

	public static OnLoadMoreListener create(NewFriendRequestActivity activity) { return new NewFriendRequestRefreshListener(activity); }

	@Override
	public void onLoadMore() {
		// Only the activity is passed; this listener keeps no paging state.
		NewFriendRequestActivity.refreshRequests(activity);
	}
}
