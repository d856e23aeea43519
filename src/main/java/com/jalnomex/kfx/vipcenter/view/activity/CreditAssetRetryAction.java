package com.jalnomex.kfx.vipcenter.view.activity;

/**
 * Retries the load that failed through VipCreditAssetActivity.onRetry: a refresh or the next page.
 */
final class CreditAssetRetryAction implements Runnable {
  private final VipCreditAssetActivity activity;
  private final boolean isRefresh;

  private CreditAssetRetryAction(VipCreditAssetActivity activity, boolean isRefresh) {
    this.activity = activity;
    this.isRefresh = isRefresh;
  }

  public static Runnable create(VipCreditAssetActivity activity, boolean isRefresh) {
    return new CreditAssetRetryAction(activity, isRefresh);
  }

  @Override public void run() {
    VipCreditAssetActivity.onRetry(this.activity, this.isRefresh);
  }
}
