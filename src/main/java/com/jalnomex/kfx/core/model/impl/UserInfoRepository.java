/*
 * Fetches the current user's referrer information through ReferrerApi, using the access token held
 * by UserSession.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.RequestInfoApi;
import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.network.api.ReferrerApi;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import retrofit2.Retrofit;
import rx.Observable;

public class UserInfoRepository extends BaseRepository implements RequestInfoApi {
    private ReferrerApi api;

    public UserInfoRepository(AppDaoMaster.UpgradeOpenHelper dbHelper, Retrofit retrofit) {
        super(dbHelper, retrofit);
        api = retrofit.create(ReferrerApi.class);
    }

    @Override
    public Observable<UserRequestInfoEntity> getRequestInfoList() {
        // handleHttpResult is composed first and ioMain second. This is the only method in these
        // repositories that also composes RxTransformers.ioMain.
        return api.getMyReferrer(UserSession.getAccessToken())
                .compose(RxTransformers.<UserRequestInfoEntity>handleHttpResult())
                .compose(RxTransformers.<UserRequestInfoEntity>ioMain());
    }
}
