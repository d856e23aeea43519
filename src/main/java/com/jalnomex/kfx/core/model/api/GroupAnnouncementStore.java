/*
 * Declares the storage contract for GroupAnnouncementEntity records, most of them scoped by group
 * id. The page, save, submit and list calls return Observables, while clearing and bulk saving are
 * void.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;

import java.util.List;

public interface GroupAnnouncementStore {

    rx.Observable<CommonListEntity<GroupAnnouncementEntity>> getAnnouncementPage(String groupId, int pageNum, int pageSize, String userId);

    rx.Observable<GroupAnnouncementEntity> saveAnnouncement(String groupId, GroupAnnouncementEntity entity, String userId);

    rx.Observable<String> submitAnnouncement(String id, String userId);

    void clearAnnouncements(String groupId);

    /**
     * saveAnnouncements is scoped to one groupId, whereas saveAllAnnouncements takes no group and
     * works only on the given list.
     */
    void saveAnnouncements(String groupId, List<GroupAnnouncementEntity> announcements);

    void saveAllAnnouncements(List<GroupAnnouncementEntity> announcements);

    rx.Observable<List<GroupAnnouncementEntity>> getAllAnnouncements(String groupId);
}
