/*
 * Fetches the common ad list for a banner type through BannerApi and passes the reply through
 * RxTransformers.handleHttpResult; the database helper is handed to BaseRepository but no session
 * is opened here.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.AdApi;
import com.jalnomex.kfx.core.model.entity.CommonAdListEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.network.api.BannerApi;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import rx.Observable;

import retrofit2.Retrofit;

public class AdListRepository extends BaseRepository implements AdApi {

    private BannerApi api;

    public AdListRepository(AppDaoMaster.UpgradeOpenHelper daoMaster, Retrofit retrofit) {
        super(daoMaster, retrofit);
        // Retrofit builds the BannerApi implementation once per repository instance.
        api = retrofit.create(BannerApi.class);
    }

    @Override
    public Observable<CommonAdListEntity> getCommonAds(String typeId, String accessToken) {
        // typeId is the banner place the server filters on.
        return api.getAppBanner(typeId, accessToken)
                .compose(RxTransformers.<CommonAdListEntity>handleHttpResult());
    }
}
