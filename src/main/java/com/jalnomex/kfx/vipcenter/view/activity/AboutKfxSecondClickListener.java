/*
 * Click listener bound to one VipAboutKfxActivity that forwards each click, with the clicked view,
 * to the static VipAboutKfxActivity.onSecondClick.
 */
package com.jalnomex.kfx.vipcenter.view.activity;

import android.view.View;

final class AboutKfxSecondClickListener implements View.OnClickListener {
  private final VipAboutKfxActivity activity;

  private AboutKfxSecondClickListener(VipAboutKfxActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call makes a new listener, because each one holds its own activity.
   */
  public static View.OnClickListener create(VipAboutKfxActivity activity) {
    return new AboutKfxSecondClickListener(activity);
  }

  @Override public void onClick(View view) {
    VipAboutKfxActivity.onSecondClick(this.activity, view);
  }
}
