package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import f.g_2;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

// 我的推荐
public interface ReferrerApi {

    // 获取当前用户为推荐人的成员列表
    @POST("member/getMyBranchMemberList")
    @FormUrlEncoded
    g_2<HttpResult<CommonListEntity<UserRequestInfoEntity>>> getMyBranchMemberList(@Field("token") String token);

    // 设置推荐人
    @POST("member/setMyReferrer")
    @FormUrlEncoded
    g_2<HttpResult> setMyReferrer(@Field("mobile") String account, @Field("code") String code,@Field("token") String token);

    // 获取用户推荐人信息
    @POST("member/getMyReferrer")
    @FormUrlEncoded
    g_2<HttpResult<UserRequestInfoEntity>> getMyReferrer(@Field("token") String token);

    // 获取推荐码
    @POST("member/getReferrerCode")
    @FormUrlEncoded
    g_2<HttpResult<JsonObject>> getReferrerCode(@Field("token") String token);

    // 获取推荐注册链接
    @POST("member/getReferrerUrl")
    @FormUrlEncoded
    g_2<HttpResult<JsonObject>> getReferrerUrl(@Field("token") String token);

    // 获取用户等级
    @POST("member/getMemberRankType")
    @FormUrlEncoded
    g_2<HttpResult<JsonObject>> getMemberRankType(@Field("token") String token);
}
