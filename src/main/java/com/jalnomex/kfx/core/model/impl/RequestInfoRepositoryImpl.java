/*
 * Repository for the user's referrer record, backed only by ReferrerApi. Both calls read the
 * access token from UserSession at call time instead of taking it as a parameter, and the database
 * helper given to the constructor only reaches BaseRepository.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.UserRequestInfoApi;
import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.jalnomex.kfx.core.model.network.api.ReferrerApi;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import retrofit2.Retrofit;

public class RequestInfoRepositoryImpl extends BaseRepository implements UserRequestInfoApi {

    private ReferrerApi requestApi;

    public RequestInfoRepositoryImpl(AppDaoMaster.UpgradeOpenHelper helper, Retrofit retrofit) {
        super(helper, retrofit);
        requestApi = retrofit.create(ReferrerApi.class);
    }

    @Override
    public rx.Observable<HttpResult> submitRequest(String referrerId, String bizDate) {
        // The raw HttpResult is emitted without handleHttpResult, so the caller must inspect it;
        // only ioMain is applied.
        return requestApi.setMyReferrer(referrerId, bizDate, UserSession.getAccessToken())
                .compose(RxTransformers.<HttpResult>ioMain());
    }

    @Override
    public rx.Observable<UserRequestInfoEntity> getRequestInfo() {
        // handleHttpResult is composed first to yield the UserRequestInfoEntity, then ioMain is
        // applied to the result.
        return requestApi.getMyReferrer(UserSession.getAccessToken())
                .compose(RxTransformers.<UserRequestInfoEntity>handleHttpResult())
                .compose(RxTransformers.<UserRequestInfoEntity>ioMain());
    }
}
