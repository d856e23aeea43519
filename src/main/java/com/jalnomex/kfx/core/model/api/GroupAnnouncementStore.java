package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;

import java.util.List;

/**
 * Announcements are scoped by groupId, except submitAnnouncement and saveAllAnnouncements, which
 * take none; the bulk local methods return void.
 */
public interface GroupAnnouncementStore {

    f.g_2<CommonListEntity<GroupAnnouncementEntity>> getAnnouncementPage(String groupId, int pageNum, int pageSize, String userId);

    f.g_2<GroupAnnouncementEntity> saveAnnouncement(String groupId, GroupAnnouncementEntity entity, String userId);

    f.g_2<String> submitAnnouncement(String id, String userId);

    void clearAnnouncements(String groupId);

    void saveAnnouncements(String groupId, List<GroupAnnouncementEntity> announcements);

    void saveAllAnnouncements(List<GroupAnnouncementEntity> announcements);

    f.g_2<List<GroupAnnouncementEntity>> getAllAnnouncements(String groupId);
}
