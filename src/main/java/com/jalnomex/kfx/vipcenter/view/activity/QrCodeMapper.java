package com.jalnomex.kfx.vipcenter.view.activity;

/**
 * Stateless singleton mapping a String to MyQrCodeActivity.createQrCode. Input of any other type
 * throws ClassCastException.
 */
final class QrCodeMapper implements f.d.p {
  private static final QrCodeMapper INSTANCE = new QrCodeMapper();

  private QrCodeMapper() {}

  public static f.d.p getInstance() {
    return INSTANCE;
  }

  @Override public Object a(Object s) {
    return MyQrCodeActivity.createQrCode((String) s);
  }
}
