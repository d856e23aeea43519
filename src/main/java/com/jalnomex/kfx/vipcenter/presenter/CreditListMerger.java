/*
 * An Rx action that rewrites a page of credit log entries in place. It passes the earlier list and
 * the page's entries to PinyinSortUtils.insertDateHeaders with four helper functions, then stores
 * the returned list back into the page.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.CreditLogEntity;
import com.jalnomex.kfx.core.util.PinyinSortUtils;

import java.util.ArrayList;

/**
 * 信用数据列表合并
 *
 */
final class CreditListMerger implements rx.functions.Action1 {

  private final ArrayList items;

  private CreditListMerger(ArrayList items) {
    this.items = items;
  }

  public static rx.functions.Action1 of(ArrayList items) {
    return new CreditListMerger(items);
  }

  @Override public void call(Object rs) {
    // An emission that is not a CommonListEntity fails here with a ClassCastException.
    CommonListEntity<CreditLogEntity> list = (CommonListEntity<CreditLogEntity>) rs;
    ArrayList src = list.getList();
    src = PinyinSortUtils.insertDateHeaders(items, src,
        TitleExtractor.getInstance(),
        DateExtractor.getInstance(),
        CreditTypeFilter.getInstance(),
        TitleToCreditLog.getInstance()
    );
    list.setList(src);
  }
}
