/*
 * Builds a View.OnClickListener that holds no activity, only an InputDialogBuilder, and hands that
 * builder with each clicked view to the static handleShareClick.
 */
package com.jalnomex.kfx.community.view.activity;

import android.view.View;

import com.jalnomex.kfx.core.app.InputDialogBuilder;

/**
 * Group Setting Share Item's singleClick listener
 * <pre>
 * execute {@link GroupSettingActivity#handleShareClick(InputDialogBuilder, View)}
 * </pre>
 */

final class GroupSettingShareClickListener implements View.OnClickListener {
	/**
	 * Fixed at creation and shared by every click this listener sees.
	 */
	private final InputDialogBuilder dialogBuilder;

	private GroupSettingShareClickListener(InputDialogBuilder dialogBuilder) {
		this.dialogBuilder = dialogBuilder;
	}

	public static View.OnClickListener create(InputDialogBuilder dialogBuilder) {
		return new GroupSettingShareClickListener(dialogBuilder);
	}

	@Override
	public void onClick(View v) {
		GroupSettingActivity.handleShareClick(dialogBuilder,v);
	}
}
