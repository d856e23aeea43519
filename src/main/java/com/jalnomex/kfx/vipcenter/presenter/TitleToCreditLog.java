/*
 * Singleton function that turns a String title into a new CreditLogEntity with item type 427, the
 * type CreditTypeFilter matches; an argument that is not a String throws a ClassCastException.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.entity.CreditLogEntity;

final class TitleToCreditLog implements rx.functions.Func1 {
  private static final TitleToCreditLog INSTANCE = new TitleToCreditLog();

  private TitleToCreditLog() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object obj) {
    CreditLogEntity entity = new CreditLogEntity();
    entity.setItemType(427);
    entity.setItemTitle((String) obj);
    return entity;
  }
}
