/*
 * Posted from VipCreditAssetActivity.onCreate with View.post, so it runs once the views are laid
 * out and their heights are real.
 */
package com.jalnomex.kfx.vipcenter.view.activity;

import com.jalnomex.kfx.vipcenter.R;

final class AppBarSetupRunnable implements Runnable {
  private final VipCreditAssetActivity activity;

  private AppBarSetupRunnable(VipCreditAssetActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(VipCreditAssetActivity activity) {
    return new AppBarSetupRunnable(activity);
  }

  @Override public void run() {
    // The scroll range is the collapsing toolbar height minus the toolbar height; for example, 600
    // − 150 gives 450 px. It becomes the divisor for the collapse ratio in onAppBarOffsetChanged.
    float toolbarHeight = this.activity.binding.collapsingToolbar.getHeight() - this.activity.binding.toolbar.getHeight();

    int primaryColor = this.activity.getThemeColor(R.attr.colorPrimary);

    // The range and the theme's colorPrimary are fixed at this point and are not measured again
    // later.
    this.activity.binding.appBar.addOnOffsetChangedListener(CreditAppBarOffsetListener.create(this.activity, toolbarHeight, primaryColor));
  }
}
