/*
 * Creates, edits and deletes group notices through CommunityApi and keeps a greenDAO copy of
 * notices keyed by communityId. Network calls return observables that emit the caller's own entity
 * or id once RxTransformers.handleHttpResult lets the reply through. Database calls open a new
 * session from BaseRepository.newSession on every call, writable for changes and readable for the
 * query. Each write method logs and swallows any exception.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.GroupAnnouncementStore;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.gen.GroupAnnouncementEntityDao;
import com.jalnomex.kfx.core.model.network.api.CommunityApi;
import com.jalnomex.kfx.core.util.JsonMapUtils;
import com.jalnomex.kfx.core.util.LogUtils;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.google.gson.JsonObject;

import rx.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class GroupAnnouncementRepository extends BaseRepository implements GroupAnnouncementStore {

    private CommunityApi api;

    public GroupAnnouncementRepository(AppDaoMaster.UpgradeOpenHelper daoMaster, Retrofit retrofit) {
        super(daoMaster, retrofit);
        api = retrofit.create(CommunityApi.class);
    }

    @Override
    public Observable<GroupAnnouncementEntity> saveAnnouncement(String groupId, final GroupAnnouncementEntity data, String accessToken) {
        // Sets communityId on the caller's entity before it is turned into the request map, so the
        // map carries it and the caller's object is changed as well.
        data.setCommunityId(groupId);
        Map<String, String> innerParams = JsonMapUtils.toMap(data);
        // A noticeId of 0 marks a notice the server has not assigned an id yet: a nonzero id goes
        // to updateNotice, 0 goes to addNotice, and both branches emit data itself. On add,
        // NoticeIdSetter runs before the map, so the emitted entity already holds the new id; a
        // reply with id 42 yields noticeId 42.
        return data.getNoticeId() != 0 ?
                api.updateNotice(innerParams, accessToken)
                        .compose(RxTransformers.<Void>handleHttpResult())
                        .map(GroupAnnouncementVoidMapper.of(data)) :
                api.addNotice(innerParams, accessToken)
                        .compose(RxTransformers.<JsonObject>handleHttpResult())
                        .doOnNext(NoticeIdSetter.of(data))
                        .map(GroupAnnouncementJsonMapper.of(data));
    }

    @Override
    public Observable<String> submitAnnouncement(String announcementId, String accessToken) {
        // Calls deleteNotice for the id and emits that same id string afterwards.
        return api.deleteNotice(announcementId, accessToken)
                .compose(RxTransformers.<Void>handleHttpResult())
                .map(CommunityIdResultMapper.of(announcementId));
    }

    @Override
    public Observable<CommonListEntity<GroupAnnouncementEntity>> getAnnouncementPage(String groupId, int page, int count, String accessToken) {
        return api.listNotices(groupId, page, count, accessToken)
                .compose(RxTransformers.<CommonListEntity<GroupAnnouncementEntity>>handleHttpResult());
    }

    @Override
    public void saveAnnouncements(String groupId, List<GroupAnnouncementEntity> data) {
        try {
            // Inserts or replaces the whole list in one transaction, so a failure part way leaves
            // no partial write; the error is only logged.
            newSession(true).getGroupAnnouncementEntityDao().insertOrReplaceInTx(data);
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    @Override
    public void saveAllAnnouncements(List<GroupAnnouncementEntity> data) {
        try {
            // Deletes the given entities in one transaction, matching rows by their keys.
            newSession(true).getGroupAnnouncementEntityDao().deleteInTx(data);
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    @Override
    public void clearAnnouncements(String groupId) {
        try {
            // Deletes every row whose communityId equals groupId with a single delete query;
            // entities already loaded in memory are not detached.
            newSession(true).getGroupAnnouncementEntityDao()
                    .queryBuilder()
                    .where(GroupAnnouncementEntityDao.Properties.communityId.eq(groupId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    @Override
    public Observable<List<GroupAnnouncementEntity>> getAllAnnouncements(String groupId) {
        // Reads through a fresh readable session and emits the rows whose communityId equals
        // groupId; an unknown groupId gives an empty list.
        return newSession(false)
                .getGroupAnnouncementEntityDao()
                .queryBuilder()
                .where(GroupAnnouncementEntityDao.Properties.communityId.eq(groupId))
                .rx()
                .list();
    }
}
