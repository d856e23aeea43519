/*
 * Declares member-account HTTP calls for Retrofit, which implements the interface at runtime. Each
 * method becomes a POST whose form-encoded body holds the @Field arguments, sent to the annotated
 * path relative to the client's base URL. Every method sends a token form field, and each returns
 * an RxJava 1 Observable of an HttpResult envelope whose payload is a typed entity, a raw Gson
 * JsonObject, or left untyped. The methods share no state and need no call order.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.ShareAssentEntity;
import com.jalnomex.kfx.core.model.entity.UserIsRealNameEntity;
import com.jalnomex.kfx.core.model.entity.UserMemberRankTypeEntity;
import com.jalnomex.kfx.core.model.entity.VipRealNameInfoEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户相关接口
 */

@SuppressWarnings("SpellCheckingInspection")
public interface MemberApi {

    /**
     * 我的添加累计/扣减累计 (分享资产)
     */
    @FormUrlEncoded
    @POST("log/listCredit")
    rx.Observable<HttpResult<JsonObject>> listCredits(@Field("pageNumber") int pageNumber,
                                                  @Field("pageSize") int pageSize,
                                                  @Field("token") String token);


    /**
     * 等级列表
     */
    @FormUrlEncoded
    @POST("member/getMemberRankType")
    rx.Observable<HttpResult<UserMemberRankTypeEntity>> getMemberRankType(@Field("token") String token);

    /**
     * 更新密码
     */
    @FormUrlEncoded
    @POST("member/updatePassword")
    rx.Observable<HttpResult> updatePassword(@Field("oldPassword") String oldPassword,
                                         @Field("newPassword") String newPassword,
                                         @Field("token") String token);

    /**
     * 提交实名认证信息
     */
    @FormUrlEncoded
    @POST("member/submitRealNameInfo")
    rx.Observable<HttpResult> submitRealNameInfo(@Field("userName") String userName,
                                             @Field("IDType") String IDType,
                                             @Field("IDNumber") String IDNumber,
                                             @Field("IDPositiveImg") String IDPositiveImg,
                                             @Field("IDReverseImg") String IDReverseImg,
                                             @Field("IDHoldImg") String IDHoldImg,
                                             @Field("token") String token);

    /**
     * 是否实名认证
     */
    @FormUrlEncoded
    @POST("member/isRealName")
    rx.Observable<HttpResult<UserIsRealNameEntity>> isRealName(@Field("token") String token);

    /**
     * 实名认证信息
     */
    @FormUrlEncoded
    @POST("member/getRealnameInfo")
    rx.Observable<HttpResult<VipRealNameInfoEntity>> getRealnameInfo(@Field("token") String token);



    /**
     * 查询资产详情
     */
    @Deprecated
    @FormUrlEncoded
    @POST("money/getMemberAsset")
    rx.Observable<HttpResult<ShareAssentEntity>> getMemberAssetDetail(@Field("token") String token);


    /**
     * Posts to the same path with the same signature as listMemberAssets in TaskApi, so either
     * interface can issue this request. The payload stays a raw JsonObject tree that the caller
     * must read by member name, unlike getMemberAssetDetail above, which decodes
     * money/getMemberAsset into ShareAssentEntity.
     */
    @FormUrlEncoded
    @POST("money/listMemberAsset")
    rx.Observable<HttpResult<JsonObject>> listMemberAssets(@Field("token") String token);
}
