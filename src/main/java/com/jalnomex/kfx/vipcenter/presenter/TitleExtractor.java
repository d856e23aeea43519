/*
 * Singleton function that returns a CreditLogEntity's item title; CreditListMerger passes it to
 * PinyinSortUtils.insertDateHeaders.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.entity.CreditLogEntity;

final class TitleExtractor implements rx.functions.Func1 {
  private static final TitleExtractor INSTANCE = new TitleExtractor();

  private TitleExtractor() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object obj) {
    return ((CreditLogEntity) obj).getItemTitle();
  }
}
