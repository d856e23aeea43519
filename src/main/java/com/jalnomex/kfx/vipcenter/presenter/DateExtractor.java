/*
 * Singleton function that returns a CreditLogEntity's creation date; CreditListMerger passes it to
 * PinyinSortUtils.insertDateHeaders.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.entity.CreditLogEntity;

final class DateExtractor implements rx.functions.Func1 {
  private static final DateExtractor INSTANCE = new DateExtractor();

  private DateExtractor() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object obj) {
    return ((CreditLogEntity) obj).getCreateDate();
  }
}
