/*
 * Backs VipSwollenApi with a Retrofit VipRankingApi created once in the constructor. The list call
 * forwards page, size, orderBy and typeDate to listDeposits along with the current UserSession
 * token. It unwraps the result with handleHttpResult and then composes ioMain.
 */
package com.jalnomex.kfx.vipcenter.api.impl;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.VipSwollenListEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.impl.BaseRepository;
import com.jalnomex.kfx.core.model.network.api.VipRankingApi;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.jalnomex.kfx.vipcenter.api.VipSwollenApi;

import rx.Observable;

import retrofit2.Retrofit;

public class VipSwollenApiImpl extends BaseRepository implements VipSwollenApi {
    private VipRankingApi service;

    public VipSwollenApiImpl(AppDaoMaster.UpgradeOpenHelper helper, Retrofit retrofit) {
        super(helper, retrofit);
        this.service = retrofit.create(VipRankingApi.class);
    }

    @Override
    public Observable<CommonListEntity<VipSwollenListEntity>> listVipSwollen(int page, int size, String orderBy, String typeDate) {
        // The token is read when listVipSwollen is called; unwrapping runs before ioMain.
        return service.listDeposits(page, size, orderBy, typeDate , UserSession.getAccessToken()).compose(RxTransformers.handleHttpResult()).compose(RxTransformers.ioMain());

    }


}
