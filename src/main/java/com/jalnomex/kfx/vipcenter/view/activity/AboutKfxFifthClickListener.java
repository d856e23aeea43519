/*
 * Stateless click listener that forwards each click, with the clicked view, to
 * VipAboutKfxActivity.onFifthClick; create() always returns the one shared instance.
 */
package com.jalnomex.kfx.vipcenter.view.activity;

import android.view.View;

final class AboutKfxFifthClickListener implements View.OnClickListener {
  private static final AboutKfxFifthClickListener INSTANCE = new AboutKfxFifthClickListener();

  private AboutKfxFifthClickListener() {}

  public static View.OnClickListener create() {
    return INSTANCE;
  }

  @Override public void onClick(View view) {
    VipAboutKfxActivity.onFifthClick(view);
  }
}
