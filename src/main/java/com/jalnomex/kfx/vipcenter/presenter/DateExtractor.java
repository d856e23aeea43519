package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.entity.CreditLogEntity;

final class DateExtractor implements f.d.p {
  private static final DateExtractor INSTANCE = new DateExtractor();

  private DateExtractor() {
  }

  public static f.d.p getInstance() {
    return INSTANCE;
  }

  /**
   * Supplies each entry's creation date to insertDateHeaders; other input types throw
   * ClassCastException.
   */
  @Override public Object a(Object obj) {
    return ((CreditLogEntity) obj).getCreateDate();
  }
}
