/*
 * An RxJava side-effect callback that is bound to a presenter and a group id, then saves each
 * emitted announcement into that presenter's announcement store under that group id.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;

import java.util.Collections;

import rx.functions.Action1;

final class AnnouncementCreateAction implements Action1 {
    private final GroupAnnouncementPresenter presenter;
    private final String groupId;

    private AnnouncementCreateAction(GroupAnnouncementPresenter presenter, String groupId) {
        this.presenter = presenter;
        this.groupId = groupId;
    }

    /**
     * Returns the callback as a raw Action1, so call receives a plain Object and must cast it. If
     * a non-announcement value is emitted, the cast throws inside doOnNext and RxJava sends that
     * error to the subscriber's onError.
     */
    public static Action1 create(GroupAnnouncementPresenter presenter, String groupId) {
        return new AnnouncementCreateAction(presenter, groupId);
    }

    // Hands the emitted announcement to the model as a one-element list for the group.
    @Override
    public void call(Object announcement) {
        presenter.announcementModel.saveAnnouncements(groupId, Collections.singletonList((GroupAnnouncementEntity) announcement));
    }
}
