/*
 * Acts as a DataBindingAdapter bind hook: for each holder and position it is given, it calls the
 * static bindItem with the activity, loading dialog and progress listener captured at creation.
 * Because the dialog and listener are fields, every row bound through one instance gets the same
 * pair.
 */
package com.jalnomex.kfx.community.view.activity;

import com.jalnomex.kfx.core.util.loading.OnProgressListener;
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter;
import com.jalnomex.kfx.core.view.holder.BindingViewHolder;
import com.jalnomex.kfx.core.view.fragment.dialog.LoadingFragmentDialogV2;

/**
 * New NewFriendRequest Dialog callback
 * <pre>
 * execute {@link NewFriendRequestActivity#bindItem(NewFriendRequestActivity, LoadingFragmentDialogV2, OnProgressListener, BindingViewHolder, int)}
 * </pre>
 */

final class NewFriendRequestDialogCallback implements DataBindingAdapter.DataBindingListener {
	private final NewFriendRequestActivity activity;
	private final LoadingFragmentDialogV2  dialog;
	private final OnProgressListener       listener;

	private NewFriendRequestDialogCallback(NewFriendRequestActivity activity, LoadingFragmentDialogV2 dialog, OnProgressListener listener) {
		this.activity = activity;
		this.dialog = dialog;
		this.listener = listener;
	}

	public static DataBindingAdapter.DataBindingListener create(NewFriendRequestActivity activity, LoadingFragmentDialogV2 dialog,
																OnProgressListener listener) {
		return new NewFriendRequestDialogCallback(activity, dialog, listener);
	}

	@Override
	public void onBind(BindingViewHolder holder, int position) {
		// Holder and position come straight from the caller; nothing is checked here.
		NewFriendRequestActivity.bindItem(activity, dialog, listener, holder, position);
	}
}
