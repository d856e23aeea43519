/*
 * An AppBarLayout offset listener that keeps the activity, scroll range and colour it was created
 * with. On each offset change it passes them, together with the app bar and the new vertical
 * offset, to the static handler in VipCreditAssetActivity.
 */
package com.jalnomex.kfx.vipcenter.view.activity;

import android.support.design.widget.AppBarLayout;

/**
 * Forwards app bar offsets to VipCreditAssetActivity.onAppBarOffsetChanged with the scroll range
 * and primary colour read once after layout.
 */
final class CreditAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
  private final VipCreditAssetActivity activity;
  private final float scrollRange;
  private final int primaryColor;

  private CreditAppBarOffsetListener(VipCreditAssetActivity activity, float scrollRange, int primaryColor) {
    this.activity = activity;
    this.scrollRange = scrollRange;
    this.primaryColor = primaryColor;
  }

  /**
   * The constructor is private, so this factory is the only way to get an instance. The three
   * values stay fixed for the listener's lifetime.
   */
  public static AppBarLayout.OnOffsetChangedListener create(VipCreditAssetActivity activity, float scrollRange, int primaryColor) {
    return new CreditAppBarOffsetListener(activity, scrollRange, primaryColor);
  }

  @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    VipCreditAssetActivity.onAppBarOffsetChanged(this.activity, this.scrollRange, this.primaryColor, appBarLayout, verticalOffset);
  }
}
