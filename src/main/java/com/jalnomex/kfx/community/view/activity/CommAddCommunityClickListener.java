/*
 * Binds a CommAddCommunityActivity to a View.OnClickListener that forwards each click, with the
 * clicked view, to the static onSearchClick.
 */
package com.jalnomex.kfx.community.view.activity;

import android.view.View;

/**
 * CommAddCommunity activity's click listener
 * <pre>
 *     execute {@link CommAddCommunityActivity#onSearchClick(CommAddCommunityActivity, View)}
 * </pre>
 */

final class CommAddCommunityClickListener implements View.OnClickListener {
	private final CommAddCommunityActivity activity;

	private CommAddCommunityClickListener(CommAddCommunityActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(CommAddCommunityActivity provider) {
		return new CommAddCommunityClickListener(provider);
	}

	@Override
	public void onClick(View v) {
		// The clicked view goes through unchanged, along with the activity stored at creation.
		CommAddCommunityActivity.onSearchClick(activity, v);
	}
}
