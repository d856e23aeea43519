/*
 * Reads wallet and member summaries through WalletApi, created once from Retrofit. Every request
 * takes the access token from UserSession rather than from a parameter, and passes through
 * handleHttpResult. Most methods return the typed body as is, while getWalletBalance maps a
 * JsonObject to a string with RealNameStatusFunc.
 */
package com.jalnomex.kfx.core.model.impl;

import com.jalnomex.kfx.core.model.api.WalletSummaryApi;
import com.jalnomex.kfx.core.model.entity.MemberAssetEntity;
import com.jalnomex.kfx.core.model.entity.TodayInComeKbEntity;
import com.jalnomex.kfx.core.model.entity.UserKbEntity;
import com.jalnomex.kfx.core.model.entity.UserMemberRankTypeEntity;
import com.jalnomex.kfx.core.model.entity.VipRealNameInfoEntity;
import com.jalnomex.kfx.core.model.gen.AppDaoMaster;
import com.jalnomex.kfx.core.model.network.api.WalletApi;
import com.jalnomex.kfx.core.util.UserSession;
import com.jalnomex.kfx.core.util.loading.RxTransformers;
import com.google.gson.JsonObject;

import retrofit2.Retrofit;
import rx.Observable;

public class UserMemberRepository extends BaseRepository implements WalletSummaryApi {
    private WalletApi api;

    public UserMemberRepository(AppDaoMaster.UpgradeOpenHelper dbHelper, Retrofit retrofit) {
        super(dbHelper, retrofit);
        api = retrofit.create(WalletApi.class);
    }

    @Override
    public Observable<String> getWalletBalance() {
        // The request is isRealName, and the emitted string is that response's isRealName member
        // as read by RealNameStatusFunc. A response without that member fails in the map step.
        return api.isRealName(UserSession.getAccessToken())
                .compose(RxTransformers.<JsonObject>handleHttpResult())
                .map(RealNameStatusFunc.instance());
    }

    @Override
    public Observable<UserMemberRankTypeEntity> getMemberRankType() {
        // Each remaining method is one request with the session token and no mapping, so the type
        // argument given to handleHttpResult must match the body type that the WalletApi method
        // declares.
        return api.getMemberRankType(UserSession.getAccessToken())
                .compose(RxTransformers.<UserMemberRankTypeEntity>handleHttpResult());
    }

    @Override
    public Observable<UserKbEntity> getUserKb() {
        // The WalletApi request behind getUserKb is getCanConsumeAmount. Search by that name when
        // tracing this call.
        return api.getCanConsumeAmount(UserSession.getAccessToken())
                .compose(RxTransformers.<UserKbEntity>handleHttpResult());
    }

    @Override
    public Observable<TodayInComeKbEntity> getTodayIncome() {
        return api.getTodayIncome(UserSession.getAccessToken())
                .compose(RxTransformers.<TodayInComeKbEntity>handleHttpResult());
    }

    @Override
    public Observable<VipRealNameInfoEntity> getVipRealNameInfo() {
        return api.getRealNameInfo(UserSession.getAccessToken())
                .compose(RxTransformers.<VipRealNameInfoEntity>handleHttpResult());
    }

    @Override
    public Observable<MemberAssetEntity> getMemberAssetSummary() {
        return api.getMemberAsset(UserSession.getAccessToken())
                .compose(RxTransformers.<MemberAssetEntity>handleHttpResult());
    }
}
