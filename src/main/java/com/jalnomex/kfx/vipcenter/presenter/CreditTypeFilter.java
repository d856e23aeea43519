package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.entity.CreditLogEntity;

final class CreditTypeFilter implements f.d.p {
  private static final CreditTypeFilter INSTANCE = new CreditTypeFilter();

  private CreditTypeFilter() {
  }

  public static f.d.p getInstance() {
    return INSTANCE;
  }

  @Override public Object a(Object obj) {
    // True only for type 427, the same type TitleToCreditLog gives to the rows it builds.
    return ((CreditLogEntity)obj).getItemType() == 427;
  }
}
