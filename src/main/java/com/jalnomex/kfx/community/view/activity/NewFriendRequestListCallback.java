/*
 * Implements the BaseListFragment binding hook: when the swipe list layout is bound, the binding
 * and the stored activity are passed to the static setupList.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding;
import com.jalnomex.kfx.core.view.fragment.BaseListFragment;

/**
 * Friend request list
 * <pre>
 * execute {@link NewFriendRequestActivity#setupList(NewFriendRequestActivity, LayoutDefaultSwipeBinding)}
 * </pre>
 */

final class NewFriendRequestListCallback implements BaseListFragment.OnBindingListener {
	private final NewFriendRequestActivity activity;

	private NewFriendRequestListCallback(NewFriendRequestActivity activity) {
		this.activity = activity;
	}

	public static BaseListFragment.OnBindingListener create(NewFriendRequestActivity activity) { return new NewFriendRequestListCallback(activity); }

	/**
	 * The binding is passed on as received; the activity is the one given to create.
	 */
	@Override
	public void onBound(LayoutDefaultSwipeBinding binding) { NewFriendRequestActivity.setupList(activity, binding); }
}
