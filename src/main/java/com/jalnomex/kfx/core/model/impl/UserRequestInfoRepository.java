/*
 * Loads one page of UserRequestInfoEntity from ReferrerApi.getMyBranchMemberList, with the token
 * read from UserSession when getRequestInfoPage is called.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.RequestInfoPageApi;
import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.network.api.ReferrerApi;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.RxTransformers;

import rx.Observable;

import retrofit2.Retrofit;

public class UserRequestInfoRepository extends BaseRepository implements RequestInfoPageApi {

    private ReferrerApi api;

    public UserRequestInfoRepository(AppDaoMaster.UpgradeOpenHelper daoMaster, Retrofit retrofit) {
        super(daoMaster, retrofit);

        api = retrofit.create(ReferrerApi.class);
    }

    @Override
    public Observable<CommonListEntity<UserRequestInfoEntity>> getRequestInfoPage() {
        // Unlike the other repositories in this package, this one composes RxTransformers.ioMain
        // after the result check, so the returned observable already carries that transformer.
        return api.getMyBranchMemberList(UserSession.getAccessToken())
                .compose(RxTransformers.<CommonListEntity<UserRequestInfoEntity>>handleHttpResult())
                .compose(RxTransformers.<CommonListEntity<UserRequestInfoEntity>>ioMain());
    }
}
