/*
 * Declares Retrofit calls for cash withdrawal: reading and binding third-party payout accounts,
 * sending an SMS code, setting and checking the withdrawal password, reading the consumable amount
 * and bind state, and applying for cash. Each is a form-encoded POST returning an RxJava 1
 * Observable of HttpResult. The code field on the binding and password calls takes a value the
 * caller obtains separately, and sendVerifyCode is the only call here that requests one.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.UserHaveTxPasswordEntity;
import com.jalnomex.kfx.core.model.entity.UserKbEntity;
import com.jalnomex.kfx.core.model.entity.VipGetChargeBindStateEntity;
import com.jalnomex.kfx.core.model.entity.VipGetThreePayInfoEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WithdrawApi {
    /**
     * channel picks which third-party account is returned and is sent as given.
     */
    @FormUrlEncoded
    @POST("bankcard/get3PayAccount")
    Observable<HttpResult<VipGetThreePayInfoEntity>> getThreePayAccount(@Field("channel") String channel, @Field("token") String token);

    /**
     * Raw HttpResult gives only the envelope; a null argument is omitted from the form rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("bankcard/bindingAlipayAccount")
    Observable<HttpResult> bindAlipayAccount(@Field("account") String account, @Field("cardHolder") String cardHolder,
            @Field("code") String code, @Field("token") String token);

    /**
     * Sends no cardHolder field, unlike bindAlipayAccount.
     */
    @FormUrlEncoded
    @POST("bankcard/bindingWechatAccount")
    Observable<HttpResult> bindWechatAccount(@Field("account") String account, @Field("code") String code, @Field("token") String token);

    /**
     * amount is a String, so it goes out exactly as the caller formats it; no numeric parsing
     * happens here.
     */
    @FormUrlEncoded
    @POST("money/getCashApply")
    Observable<HttpResult> applyGetCash(@Field("amount") String amount, @Field("getCashPassword") String getCashPassword,
            @Field("cardId") String cardId, @Field("token") String token);

    /**
     * Sends only the mobile number and no token.
     */
    @FormUrlEncoded
    @POST("sms/sendVerifiCode")
    Observable<HttpResult> sendVerifyCode(@Field("mobile") String phone);

    /**
     * newPassword and code are sent as plain form fields in the request body.
     */
    @FormUrlEncoded
    @POST("member/updateGetCashPassword")
    Observable<HttpResult> updateGetCashPassword(@Field("newPassword") String newPassword, @Field("code") String code, @Field("token") String token);

    /**
     * Same path, fields and payload type as getConsumableAmount in RechargeApi.
     */
    @FormUrlEncoded
    @POST("money/getCanConsumeAmount")
    Observable<HttpResult<UserKbEntity>> getCanConsumeAmount(@Field("token") String token);

    /**
     * The reply is parsed into UserHaveTxPasswordEntity, which carries the password-set state.
     */
    @FormUrlEncoded
    @POST("member/IsSetGetCashPassword")
    Observable<HttpResult<UserHaveTxPasswordEntity>> isSetGetCashPassword(@Field("token") String token);

    /**
     * The reply is parsed into VipGetChargeBindStateEntity describing which payout accounts are
     * bound.
     */
    @FormUrlEncoded
    @POST("member/getGetCashBindState")
    Observable<HttpResult<VipGetChargeBindStateEntity>> getCashBindState(@Field("token") String token);
}
