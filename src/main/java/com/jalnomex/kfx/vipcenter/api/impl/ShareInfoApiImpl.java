/*
 * Backs ShareInfoApi with a Retrofit MemberApi created in the constructor. Its single call
 * forwards all three arguments to MemberApi.updatePassword and composes RxTransformers.ioMain(),
 * leaving the HttpResult unwrapped.
 */
package com.jalnomex.kfx.vipcenter.api.impl;

import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.impl.BaseRepository;
import com.jalnomex.kfx.core.model.network.api.MemberApi;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.jalnomex.kfx.vipcenter.api.ShareInfoApi;

import rx.Observable;

import retrofit2.Retrofit;

public class ShareInfoApiImpl extends BaseRepository implements ShareInfoApi {
    private MemberApi service;
    public ShareInfoApiImpl(AppDaoMaster.UpgradeOpenHelper helper, Retrofit retrofit) {
        super(helper, retrofit);
        this.service = retrofit.create(MemberApi.class);
    }
    @Override
    public Observable<HttpResult> fetchInfo(String userId,String token, String shareUrl) {
        // The token comes from the caller rather than from UserSession, unlike the other
        // implementations here.
        return service.updatePassword(userId,token, shareUrl).compose(RxTransformers.ioMain());
    }
}
