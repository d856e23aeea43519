/*
 * Holds one VipCreditAssetActivity and hands each menu click, with its item, to the static
 * onRuleMenuClick. That method's result is returned as the click's consumed flag.
 */
package com.jalnomex.kfx.vipcenter.view.activity;

import android.view.MenuItem;

/**
 * The rule menu item opens the credit asset rules through VipCreditAssetActivity.onRuleMenuClick.
 */
final class CreditRuleMenuClickListener implements MenuItem.OnMenuItemClickListener {
  private final VipCreditAssetActivity activity;

  private CreditRuleMenuClickListener(VipCreditAssetActivity activity) {
    this.activity = activity;
  }

  public static MenuItem.OnMenuItemClickListener create(VipCreditAssetActivity activity) {
    return new CreditRuleMenuClickListener(activity);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    return VipCreditAssetActivity.onRuleMenuClick(this.activity, item);
  }
}
