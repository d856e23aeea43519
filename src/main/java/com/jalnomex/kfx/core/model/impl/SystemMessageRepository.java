/*
 * Pages system messages from the server through NoticeApi and keeps a local copy in the
 * SystemMessageEntity table. Each local call opens a fresh session from newSession: readable for
 * the list query and writable for changes. The write methods run immediately and log any exception
 * rather than passing it on, so a failed save or delete shows only in the log.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.SystemMessageApi;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.SystemMessageEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.network.api.NoticeApi;
import com.jalnomex.kfx.core.util.LogUtils;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import java.util.List;

import retrofit2.Retrofit;
import rx.Observable;

public class SystemMessageRepository extends BaseRepository implements SystemMessageApi {
    private NoticeApi api;

    public SystemMessageRepository(AppDaoMaster.UpgradeOpenHelper dbHelper, Retrofit retrofit) {
        super(dbHelper, retrofit);
        api = retrofit.create(NoticeApi.class);
    }

    @Override
    public Observable<CommonListEntity<SystemMessageEntity>> getSystemMessagePage(int pageNum, int pageSize, String token) {
        return api.listNotice(pageNum, pageSize, token)
                .compose(RxTransformers.<CommonListEntity<SystemMessageEntity>>handleHttpResult());
    }

    @Override
    public Observable<List<SystemMessageEntity>> getSystemMessages() {
        // The query adds no ordering, so rows come back in the table's default order.
        return newSession(false)
                .getSystemMessageEntityDao()
                .queryBuilder()
                .rx()
                .list();
    }

    @Override
    public void saveSystemMessages(List<SystemMessageEntity> messages) {
        try {
            // insertOrReplaceInTx writes the whole list in one transaction and overwrites entities
            // whose key already exists.
            newSession(true)
                    .getSystemMessageEntityDao()
                    .insertOrReplaceInTx(messages);
        } catch (Exception ex) {
            LogUtils.logError(ex);
        }
    }

    @Override
    public void removeSystemMessages(List<SystemMessageEntity> entities) {
        try {
            // Rows are deleted by the keys of the given entities, in one transaction.
            newSession(true)
                    .getSystemMessageEntityDao()
                    .deleteInTx(entities);
        } catch (Exception ex) {
            LogUtils.logError(ex);
        }
    }

    @Override
    public void clearSystemMessages() {
        try {
            // A delete query with no condition removes every row in a single SQL statement,
            // without loading the entities first.
            newSession(true)
                    .getSystemMessageEntityDao()
                    .queryBuilder()
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception ex) {
            LogUtils.logError(ex);
        }
    }
}
