/*
 * Subscriber callback used by GroupPresenter.loadAnnouncements in smooth mode to show the locally
 * read announcement list on the presenter's view.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;
import com.jalnomex.kfx.core.util.LogUtils;

import java.util.List;

final class AnnouncementListAction implements rx.functions.Action1 {
  private final GroupPresenter presenter;

  private AnnouncementListAction(GroupPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(GroupPresenter presenter) {
    return new AnnouncementListAction(presenter);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void call(Object o) {
    List<GroupAnnouncementEntity> list = (List<GroupAnnouncementEntity>) o;
    // An exception thrown by the view is logged rather than passed on, so it does not end the
    // subscription with an error.
    try {
      presenter.view.showAnnouncements(list);
    } catch (Exception e) {
      LogUtils.log(e);
    }
  }
}
