/*
 * Handles taps on the Ali_pay row of the pay sheet. It sends "alipay" and the activity's
 * payAmount, for example 300000 for "3000.00元", to the presenter, then closes payDialog.
 */
package com.jalnomex.kfx.vipcenter.view.activity;

import android.view.View;

final class AliPayClickListener implements View.OnClickListener {
  private final VipAdequateMoneyActivity activity;

  private AliPayClickListener(VipAdequateMoneyActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(VipAdequateMoneyActivity activity) {
    return new AliPayClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.moneyPresenter.update("alipay", activity.payAmount);
    activity.payDialog.dismiss();
  }
}
