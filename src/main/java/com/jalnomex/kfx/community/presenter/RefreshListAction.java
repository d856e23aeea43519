/*
 * Side effect in GroupPresenter.loadMembers that writes each fetched contract page into the
 * presenter's UserContractStore before the subscriber receives it.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.UserContractEntity;

final class RefreshListAction implements rx.functions.Action1 {
  private final GroupPresenter presenter;

  private RefreshListAction(GroupPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(GroupPresenter presenter) {
    return new RefreshListAction(presenter);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void call(Object o) {
    CommonListEntity<UserContractEntity> entity = (CommonListEntity<UserContractEntity>) o;
    // A page marked as a refresh clears the stored contracts first, so the store then starts from
    // this page; other pages are saved without clearing.
    if (entity.getPageInfo().isRefresh()) {
      presenter.model.clearContracts();
    }
    presenter.model.saveAllContracts(entity.getList());
  }
}
