package com.jalnomex.kfx.vipcenter.view.activity;

import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener;

/**
 * Pull to refresh loads the credit log again from its first page.
 */
final class CreditAssetRefreshListener implements OnRefreshListener {
  private final VipCreditAssetActivity activity;

  private CreditAssetRefreshListener(VipCreditAssetActivity activity) {
    this.activity = activity;
  }

  public static OnRefreshListener create(VipCreditAssetActivity activity) {
    return new CreditAssetRefreshListener(activity);
  }

  @Override public void onRefresh() {
    this.activity.refresh();
  }
}
