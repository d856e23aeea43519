/*
 * Side-effect callback used by GroupPresenter.deleteAnnouncements: once the submission emits, it
 * ignores the emitted value and passes the list captured at creation to the presenter's
 * announcement store through saveAllAnnouncements.
 */
package com.jalnomex.kfx.community.presenter;

import java.util.List;

final class AnnouncementDeleteAction implements rx.functions.Action1 {
  private final GroupPresenter presenter;

  private final List list;

  private AnnouncementDeleteAction(GroupPresenter presenter, List list) {
    this.presenter = presenter;
    this.list = list;
  }

  public static rx.functions.Action1 create(GroupPresenter presenter, List list) {
    return new AnnouncementDeleteAction(presenter, list);
  }

  @Override
  public void call(Object o) {
    presenter.announcementModel.saveAllAnnouncements(list);
  }
}
