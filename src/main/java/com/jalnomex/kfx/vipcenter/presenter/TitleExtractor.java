package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.entity.CreditLogEntity;

final class TitleExtractor implements f.d.p {
  private static final TitleExtractor INSTANCE = new TitleExtractor();

  private TitleExtractor() {
  }

  public static f.d.p getInstance() {
    return INSTANCE;
  }

  /**
   * Supplies each entry's title to insertDateHeaders; other input types throw ClassCastException.
   */
  @Override public Object a(Object obj) {
    return ((CreditLogEntity) obj).getItemTitle();
  }
}
