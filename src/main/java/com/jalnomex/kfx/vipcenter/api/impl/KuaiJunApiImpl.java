/*
 * Backs KuaiJunApi with a Retrofit RechargeApi created once in the constructor. Both calls attach
 * the access token read from UserSession and unwrap the response with
 * RxTransformers.handleHttpResult(). Only getUserKb also composes RxTransformers.ioMain(), so for
 * updateKuaiJunMoney the caller chooses the threading.
 */
package com.jalnomex.kfx.vipcenter.api.impl;

import com.jalnomex.kfx.core.model.entity.UpdataKuaiJunMoneyEntity;
import com.jalnomex.kfx.core.model.entity.UserKbEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.impl.BaseRepository;
import com.jalnomex.kfx.core.model.network.api.RechargeApi;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.jalnomex.kfx.vipcenter.api.KuaiJunApi;

import rx.Observable;

import retrofit2.Retrofit;

public class KuaiJunApiImpl extends BaseRepository implements KuaiJunApi {
    private RechargeApi service;

    public KuaiJunApiImpl(AppDaoMaster.UpgradeOpenHelper helper, Retrofit retrofit) {
        super(helper, retrofit);
        // Created once per instance and reused by every call below.
        this.service = retrofit.create(RechargeApi.class);
    }
    @Override
    public Observable<UpdataKuaiJunMoneyEntity> updateKuaiJunMoney(String user_id,int account) {
        // The token is read when this method runs, not when the Observable is subscribed, so a
        // token change in between is not picked up; user_id and account are passed through
        // unchanged.
        return service.balanceRecharge(user_id,account,UserSession.getAccessToken()).compose(RxTransformers.handleHttpResult());
    }

    @Override
    public Observable<UserKbEntity> getUserKb() {
        // The transformers run in this order: the result is unwrapped first, then ioMain is
        // applied.
        return service.getDeposit(UserSession.getAccessToken()).compose(RxTransformers.handleHttpResult()).compose(RxTransformers.ioMain());
    }
}
