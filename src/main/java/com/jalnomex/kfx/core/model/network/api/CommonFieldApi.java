package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.entity.CommonFeildEntity;
import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import java.util.List;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

// 个人公共字段
public interface CommonFieldApi {

    // 1. 获取公共字段列表
    @FormUrlEncoded
    @POST("commonfield/list")
    Observable<HttpResult<List<CommonFeildEntity>>> listCommonFields(@Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize, @Field("token") String token);

    // 2.获取公共字段详情
    @FormUrlEncoded
    @POST("commonfield/getDetail")
    Observable<HttpResult<CommonFeildEntity>> getCommonFieldDetail(@Field("id") String id, @Field("token") String token);

    // 3.新增公共字段
    @FormUrlEncoded
    @POST("commonfield/add")
    Observable<HttpResult<JsonObject>> addCommonField(@Field("tagName") String tagName, @Field("content") String content,
            @Field("token") String token);

    // 4.更新公共字段
    @FormUrlEncoded
    @POST("commonfield/update")
    Observable<HttpResult<Void>> updateCommonField(@Field("id") String id, @Field("tagName") String tagName,
            @Field("content") String content, @Field("token") String token);

    // 5.删除公共字段
    @FormUrlEncoded
    @POST("commonfield/delete")
    Observable<HttpResult<Void>> deleteCommonField(@Field("id") String id, @Field("token") String token);
}
