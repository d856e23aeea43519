/*
 * Builds a View.OnClickListener that keeps only an InputDialogBuilder, with no activity, and hands
 * it with each clicked view to the static handleSwitchClick.
 */
package com.jalnomex.kfx.community.view.activity;

import android.view.View;

import com.jalnomex.kfx.core.app.InputDialogBuilder;

/**
 * Group Setting Switch Item's singleClick listener
 * <pre>
 * execute {@link GroupSettingActivity#handleSwitchClick(InputDialogBuilder, View)}
 * </pre>
 */

final class GroupSettingSwitchClickListener implements View.OnClickListener {
	/**
	 * The builder is fixed at creation and reused for every click.
	 */
	private final InputDialogBuilder dialogBuilder;

	private GroupSettingSwitchClickListener(InputDialogBuilder dialogBuilder) {
		this.dialogBuilder = dialogBuilder;
	}

	public static View.OnClickListener create(InputDialogBuilder dialogBuilder) {
		return new GroupSettingSwitchClickListener(dialogBuilder);
	}

	@Override
	public void onClick(View v) {
		// Goes to handleSwitchClick rather than handleShareClick; otherwise the two listeners are
		// built the same way.
		GroupSettingActivity.handleSwitchClick(dialogBuilder, v);
	}
}
