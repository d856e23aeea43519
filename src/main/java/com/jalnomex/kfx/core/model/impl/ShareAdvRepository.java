/*
 * Combines remote and local handling of share advertisements. The remote calls go through
 * AdvertApi, created once from Retrofit, and each is composed with handleHttpResult. The local
 * calls read and write ShareAdvEntity rows through a DAO built on the writable database. The write
 * methods run immediately and catch their exceptions rather than throwing, while the reads return
 * greenDAO observables.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.ShareAdvertApi;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.ShareAdvEntity;
import com.jalnomex.kfx.core.model.entity.ShareLinkEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.gen.ShareAdvEntityDao;
import com.jalnomex.kfx.core.model.network.api.AdvertApi;
import com.jalnomex.kfx.core.util.LogUtils;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Retrofit;
import rx.Observable;

public class ShareAdvRepository extends BaseRepository implements ShareAdvertApi {
    private final AdvertApi api;

    public ShareAdvRepository(AppDaoMaster.UpgradeOpenHelper dbHelper, Retrofit retrofit) {
        super(dbHelper, retrofit);
        api = retrofit.create(AdvertApi.class);
    }

    @Override
    public Observable<CommonListEntity<ShareAdvEntity>> searchShareAdverts(String title, String adId, int pageNum, int pageSize, String token) {
        return api.listDeliveryAd(title, adId, pageNum, pageSize, token).compose(RxTransformers.<CommonListEntity<ShareAdvEntity>>handleHttpResult());
    }

    @Override
    public Observable<List<ShareAdvEntity>> getShareAdverts() {
        return getDao().queryBuilder().rx().list();
    }

    @Override
    public void saveShareAdverts(ShareAdvEntity... adverts) {
        // Exceptions from the transaction are logged and swallowed, so the caller cannot tell
        // whether the rows were stored.
        try {
            getDao().insertOrReplaceInTx(adverts);
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    @Override
    public void removeShareAdverts(ShareAdvEntity... adverts) {
        try {
            getDao().deleteInTx(adverts);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setShareFlags(boolean conflict, boolean expired) {
        try {
            // deletes every advert, or only the followed ones
            if (!conflict) {
                getDao().deleteAll();
            } else {
                // executeDeleteWithoutDetachingEntities removes the matching rows with one SQL
                // delete and does not load them first.
                getDao().queryBuilder()
                        .where(ShareAdvEntityDao.Properties.attention.eq(1))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    @Override
    public Observable<ShareAdvEntity> updateShareAdvert(ShareAdvEntity entity, String token) {
        // deliveryId is sent as a string. On success the Void result is replaced by the entity
        // passed in, and that entity is not updated from the response.
        return api.addAdvertAttention(String.valueOf(entity.getDeliveryId()), token)
                .compose(RxTransformers.<Void>handleHttpResult())
                .map(ShareAdvEntityFunc.of(entity));
    }

    @Override
    public Observable<ShareAdvEntity> removeShareAdvert(ShareAdvEntity entity, String token) {
        return api.deleteAdvertAttention(String.valueOf(entity.getDeliveryId()), token)
                .compose(RxTransformers.<Void>handleHttpResult())
                .map(ShareAdvDeliveryFunc.of(entity));
    }

    @Override
    public Observable<List<ShareAdvEntity>> getShareAdvertsByType(String type) {
        // Only the exact string ongoing selects the narrowed query. Any other type, including
        // null, takes the plain one.
        boolean paid = "ongoing".equals(type);
        QueryBuilder<ShareAdvEntity> queryBuilder = getDao().queryBuilder();
        if (paid) {
            // greenDAO joins all where conditions with AND. For example, type ongoing yields rows
            // with isEnd false and attention 1, while any other type yields every row with
            // attention 1.
            queryBuilder
                    .where(
                            ShareAdvEntityDao.Properties.isEnd.eq(false),
                            ShareAdvEntityDao.Properties.attention.eq(1)
                    );
        }
        return queryBuilder
                .where(ShareAdvEntityDao.Properties.attention.eq(1))
                .rx()
                .list();
    }

    @Override
    public Observable<CommonListEntity<ShareAdvEntity>> getShareAdvertPage(String type, int pageNum, int pageSize, String token) {
        return api
                .listAdvertAttention(type, pageNum, pageSize, token)
                .compose(RxTransformers.<CommonListEntity<ShareAdvEntity>>handleHttpResult());
    }

    @Override
    public Observable<ShareLinkEntity> createShareLink(ShareAdvEntity entity, String type, String isPersonal) {
        // No token is passed on this request; only deliveryId, type and isPersonal are sent.
        return api.newAdvertShare(String.valueOf(entity.getDeliveryId()), type, isPersonal)
                .compose(RxTransformers.<ShareLinkEntity>handleHttpResult());
    }

    private ShareAdvEntityDao getDao() {
        // Every call opens a new session on the writable database, even for reads, so entities
        // loaded by one method are not cached for the next.
        AppDaoMaster master = new AppDaoMaster(daoMaster.getWritableDb());
        return master.createSession().getShareAdvEntityDao();
    }
}
