package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.CommonListEntity;
import com.jalnomex.kfx.core.model.entity.UserRequestInfoEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

// 我的推荐
public interface ReferrerApi {

    // 获取当前用户为推荐人的成员列表
    @POST("member/getMyBranchMemberList")
    @FormUrlEncoded
    Observable<HttpResult<CommonListEntity<UserRequestInfoEntity>>> getMyBranchMemberList(@Field("token") String token);

    // 设置推荐人
    @POST("member/setMyReferrer")
    @FormUrlEncoded
    Observable<HttpResult> setMyReferrer(@Field("mobile") String account, @Field("code") String code,@Field("token") String token);

    // 获取用户推荐人信息
    @POST("member/getMyReferrer")
    @FormUrlEncoded
    Observable<HttpResult<UserRequestInfoEntity>> getMyReferrer(@Field("token") String token);

    // 获取推荐码
    @POST("member/getReferrerCode")
    @FormUrlEncoded
    Observable<HttpResult<JsonObject>> getReferrerCode(@Field("token") String token);

    // 获取推荐注册链接
    @POST("member/getReferrerUrl")
    @FormUrlEncoded
    Observable<HttpResult<JsonObject>> getReferrerUrl(@Field("token") String token);

    // 获取用户等级
    @POST("member/getMemberRankType")
    @FormUrlEncoded
    Observable<HttpResult<JsonObject>> getMemberRankType(@Field("token") String token);
}
