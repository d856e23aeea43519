/*
 * Click listener bound to one VipAboutKfxActivity that forwards each click, with the clicked view,
 * to the static VipAboutKfxActivity.onThirdClick.
 */
package com.jalnomex.kfx.vipcenter.view.activity;

import android.view.View;

final class AboutKfxThirdClickListener implements View.OnClickListener {
  private final VipAboutKfxActivity activity;

  private AboutKfxThirdClickListener(VipAboutKfxActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call makes a new listener, because each one holds its own activity.
   */
  public static View.OnClickListener create(VipAboutKfxActivity activity) {
    return new AboutKfxThirdClickListener(activity);
  }

  @Override public void onClick(View view) {
    VipAboutKfxActivity.onThirdClick(this.activity, view);
  }
}
