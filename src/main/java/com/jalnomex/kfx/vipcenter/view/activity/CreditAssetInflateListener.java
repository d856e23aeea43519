/*
 * Binds the view inflated from the credit-asset ViewStub with DataBindingUtil and stores the
 * result in the activity's listBinding. onCreate registers this listener before it calls
 * inflate(), so listBinding is set before the list is configured.
 */
package com.jalnomex.kfx.vipcenter.view.activity;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewStub;

final class CreditAssetInflateListener implements ViewStub.OnInflateListener {
  private final VipCreditAssetActivity activity;

  private CreditAssetInflateListener(VipCreditAssetActivity activity) {
    this.activity = activity;
  }

  public static ViewStub.OnInflateListener create(VipCreditAssetActivity activity) {
    return new CreditAssetInflateListener(activity);
  }

  @Override public void onInflate(ViewStub stub, View view) {
    this.activity.listBinding = DataBindingUtil.bind(view);
  }
}
