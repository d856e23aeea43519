/*
 * Wraps VipCreditAssetActivity as a load-more listener whose onLoadMore calls the activity's
 * loadMore. create is the only way to obtain one, since the constructor is private.
 */
package com.jalnomex.kfx.vipcenter.view.activity;

import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener;

/**
 * Loading more asks for the credit log's next page.
 */
final class CreditAssetLoadMoreListener implements OnLoadMoreListener {
  private final VipCreditAssetActivity activity;

  private CreditAssetLoadMoreListener(VipCreditAssetActivity activity) {
    this.activity = activity;
  }

  public static OnLoadMoreListener create(VipCreditAssetActivity activity) {
    return new CreditAssetLoadMoreListener(activity);
  }

  @Override public void onLoadMore() {
    this.activity.loadMore();
  }
}
