/*
 * Singleton predicate that returns true for a CreditLogEntity whose item type is 427, the same
 * type TitleToCreditLog gives the entries it builds.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.entity.CreditLogEntity;

final class CreditTypeFilter implements rx.functions.Func1 {
  private static final CreditTypeFilter INSTANCE = new CreditTypeFilter();

  private CreditTypeFilter() {
  }

  public static rx.functions.Func1 getInstance() {
    return INSTANCE;
  }

  @Override public Object call(Object obj) {
    return ((CreditLogEntity)obj).getItemType() == 427;
  }
}
