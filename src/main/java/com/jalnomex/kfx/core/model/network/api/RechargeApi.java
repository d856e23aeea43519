/*
 * Declares Retrofit calls for balances and payments: reading consumable amount and deposit, the
 * KuaiJun upgrade price and upgrade, the community price and community creation, recharges by
 * channel, and the master bank info. Each is a form-encoded POST returning an RxJava 1 Observable
 * of HttpResult. Most methods take the token as their only field or as the last one.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.AddCommunityEntity;
import com.jalnomex.kfx.core.model.entity.CommunityPriceEntity;
import com.jalnomex.kfx.core.model.entity.MasterBankInfoEntity;
import com.jalnomex.kfx.core.model.entity.UpdataKuaiJunMoneyEntity;
import com.jalnomex.kfx.core.model.entity.UpdataKuaijunPriceEntity;
import com.jalnomex.kfx.core.model.entity.UserKbEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

import java.util.Map;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RechargeApi {
    /**
     * Hits the same money/getCanConsumeAmount path with the same token field and UserKbEntity
     * payload as getCanConsumeAmount in WithdrawApi.
     */
    @FormUrlEncoded
    @POST("money/getCanConsumeAmount")
    Observable<HttpResult<UserKbEntity>> getConsumableAmount(@Field("token") String mToken);

    /**
     * Typed with raw HttpResult, so callers read only the envelope.
     */
    @FormUrlEncoded
    @POST("member/upgradeToKuaiJun")
    Observable<HttpResult> upgradeToKuaiJun(@Field("token") String mToken);

    @FormUrlEncoded
    @POST("money/getUpgradeKuaiJunPrice")
    Observable<HttpResult<UpdataKuaijunPriceEntity>> getUpgradeKuaiJunPrice(@Field("token") String mToken);

    /**
     * Each map entry is sent as its own form field beside token; a token key in the map sends the
     * field twice, and a null key or value fails the request build.
     */
    @FormUrlEncoded
    @POST("community/addCommunity")
    Observable<HttpResult<AddCommunityEntity>> addCommunity(@FieldMap Map<String, String> params,@Field("token") String mToken);

    @FormUrlEncoded
    @POST("community/getCommunityPrice")
    Observable<HttpResult<CommunityPriceEntity>> getCommunityPrice(@Field("token") String token);

    @FormUrlEncoded
    @POST("money/getDeposit")
    Observable<HttpResult<UserKbEntity>> getDeposit(@Field("token") String token);

    /**
     * channel is sent as given; nothing here checks its value.
     */
    @FormUrlEncoded
    @POST("money/kuaiJunUpgradeRecharge")
    Observable<HttpResult<UpdataKuaiJunMoneyEntity>> kuaiJunUpgradeRecharge(@Field("channel") String channel, @Field("token") String token);

    /**
     * amount is an int written into the form as decimal text, so 100 goes out as 100 with no unit
     * or scaling applied here.
     */
    @FormUrlEncoded
    @POST("money/balanceRecharge")
    Observable<HttpResult<UpdataKuaiJunMoneyEntity>> balanceRecharge(@Field("channel") String channel, @Field("amount") int amount, @Field("token") String mToken);

    /**
     * Only the token is sent; the reply is parsed into MasterBankInfoEntity.
     */
    @FormUrlEncoded
    @POST("system/getMasterBankInfo")
    Observable<HttpResult<MasterBankInfoEntity>> getMasterBankInfo(@Field("token") String token);

}
