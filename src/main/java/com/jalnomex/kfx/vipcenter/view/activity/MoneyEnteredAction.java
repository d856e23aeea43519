/*
 * Receives the amount typed into the numeric dialog that opens from the recharge screen's
 * custom-amount row. It shows that amount as China-locale currency in editEnterText and writes the
 * raw digits plus ".00元" into payMoneyText, which the pay button parses later.
 */
package com.jalnomex.kfx.vipcenter.view.activity;

import android.text.TextUtils;

import java.text.NumberFormat;
import java.util.Locale;

final class MoneyEnteredAction implements rx.functions.Action1 {
  private final VipAdequateMoneyActivity activity;

  private MoneyEnteredAction(VipAdequateMoneyActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(VipAdequateMoneyActivity activity) {
    return new MoneyEnteredAction(activity);
  }

  @Override public void call(Object money) {

      final String data = (String)money;

      // An empty entry leaves both labels as they are.
      if(TextUtils.isEmpty(data)){

      }else{
          // An entry of exactly "0" closes any open pay sheet and sets the label to "0元", which
          // the pay button then refuses. payDialog is still null if pay was never tapped.
          if(data.equals("0")){
              if (activity.payDialog != null) {
                  activity.payDialog.dismiss();
              }
              activity.payMoneyText.setText("0元");
          }else{
              activity.editEnterText.setTextColor(0xFFF95327);
              // Before parsing, the character class strips the locale's currency symbol, commas,
              // whitespace and dots. So "500" parses to 500.0, but "5.5" becomes "55".
              String regex = String.format("[%s, \\s.]", NumberFormat.getCurrencyInstance(Locale.CHINA).getCurrency().getSymbol(Locale.CHINA));
              double odds = Double.parseDouble(data.toString().replaceAll(regex, ""));
              String oddsStr = NumberFormat.getCurrencyInstance(Locale.CHINA).format(odds / 1);

              activity.editEnterText.setText(oddsStr);
              // This uses the raw entry, not the stripped one, so the label keeps exactly one dot
              // for the pay button to split on.
              activity.payMoneyText.setText(data+".00元");


          }
      }
  }
}
