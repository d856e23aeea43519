/*
 * Stateless, shared Rx mapper that casts each item to String and returns the result of
 * MyQrCodeActivity.createQrCode for it.
 */
package com.jalnomex.kfx.vipcenter.view.activity;

final class QrCodeMapper implements rx.functions.Func1 {
  private static final QrCodeMapper INSTANCE = new QrCodeMapper();

  private QrCodeMapper() {}

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object s) {
    return MyQrCodeActivity.createQrCode((String) s);
  }
}
