/*
 * Gives a View.OnClickListener that sends every click to the static onCreateClick, along with the
 * clicked view and the activity it was created for.
 */
package com.jalnomex.kfx.community.view.activity;

import android.view.View;

/**
 * CommAddCommunity activity's click listener
 * <pre>
 *     execute {@link CommAddCommunityActivity#onCreateClick(CommAddCommunityActivity, View)}
 * </pre>
 */

final class CommAddCommunityCreateClickListener implements View.OnClickListener {
	private final CommAddCommunityActivity activity;

	private CommAddCommunityCreateClickListener(CommAddCommunityActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns the interface type, so callers never see this class.
	 */
	public static View.OnClickListener create(CommAddCommunityActivity activity) { return new CommAddCommunityCreateClickListener(activity); }

	@Override
	public void onClick(View v) { CommAddCommunityActivity.onCreateClick(activity, v); }
}
