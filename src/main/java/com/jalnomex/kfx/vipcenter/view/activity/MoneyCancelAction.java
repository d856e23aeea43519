/*
 * Cancel callback for the numeric amount dialog. It ignores the value it receives and only shows a
 * short vip_money_cancel toast over the recharge activity, leaving the amounts unchanged.
 */
package com.jalnomex.kfx.vipcenter.view.activity;

import android.widget.Toast;

import com.jalnomex.kfx.vipcenter.R;

final class MoneyCancelAction implements rx.functions.Action1 {
  private final VipAdequateMoneyActivity activity;

  private MoneyCancelAction(VipAdequateMoneyActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(VipAdequateMoneyActivity activity) {
    return new MoneyCancelAction(activity);
  }

  @Override public void call(Object input) {
    Toast.makeText(this.activity, R.string.vip_money_cancel, Toast.LENGTH_SHORT).show();
  }
}
