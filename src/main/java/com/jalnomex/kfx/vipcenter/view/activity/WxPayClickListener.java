/*
 * Handles taps on the WX_pay row of the pay sheet. It sends "wx" and the activity's payAmount to
 * the presenter's update, then closes payDialog.
 */
package com.jalnomex.kfx.vipcenter.view.activity;

import android.view.View;

final class WxPayClickListener implements View.OnClickListener {
  private final VipAdequateMoneyActivity activity;

  private WxPayClickListener(VipAdequateMoneyActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(VipAdequateMoneyActivity activity) {
    return new WxPayClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.moneyPresenter.update("wx", activity.payAmount);
    activity.payDialog.dismiss();
  }
}
