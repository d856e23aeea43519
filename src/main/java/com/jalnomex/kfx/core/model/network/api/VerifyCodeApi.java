package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 验证码相关接口
 */

public interface VerifyCodeApi {

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("sms/sendVerifiCode")
    rx.Observable<HttpResult<Void>> sendVerifyCode(@Field("mobile") String mobile);


    /**
     * 验证 验证码
     */
    @FormUrlEncoded
    @POST("sms/confirmVerifiCode")
    rx.Observable<HttpResult<JsonObject>> confirmVerifyCode(@Field("mobile") String mobile, @Field("code") String code);


    /**
     * 发送邮箱验证码接口
     */
    @FormUrlEncoded
    @POST("bank/sendEmail")
    rx.Observable<HttpResult<String>> sendEmail(@Field("email") String email);
}
