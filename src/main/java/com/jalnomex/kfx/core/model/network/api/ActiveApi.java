/*
 * Declares Retrofit endpoints for quick-chat history, like and review lists, activity feeds, task
 * assistant entries and system notices, plus calls that mark entries read or delete them. Each
 * method POSTs a form-encoded body to a path relative to the Retrofit base URL and yields an
 * RxJava 1 Observable of the parsed HttpResult, so nothing is sent until a caller subscribes.
 */
package com.jalnomex.kfx.core.model.network.api;

import com.jalnomex.kfx.core.model.network.result.HttpResult;
import com.google.gson.JsonObject;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Methods typed with raw HttpResult give callers only the envelope and no typed payload, while
 * those typed with JsonObject leave field lookup to the caller. A null String argument is left out
 * of the form body by Retrofit rather than sent as an empty value.
 */
public interface ActiveApi {

    // 1. 获取快聊历史信息列表
    @FormUrlEncoded
    @POST("community/getQuickChatList")
    Observable<HttpResult<JsonObject>> getQuickChatList(@Field("token") String token);

    // 2. 点赞 和 点评 的列表
    @FormUrlEncoded
    @POST("pointOrReviw/pointAndReviewList")
    Observable<HttpResult<JsonObject>> pointAndReviewList(@Field("token") String token, @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize);

    // 3. 浏览相应的内容
    @FormUrlEncoded
    @POST("active/activeAdd")
    Observable<HttpResult> addActive(@Field("id") String id, @Field("message_type") String messageType);

    // 4.获取动态列表
    @FormUrlEncoded
    @POST("active/activeList")
    Observable<HttpResult<JsonObject>> listActive(@Field("token") String token);

    // 5.任务助手
    @FormUrlEncoded
    @POST("active/taskAssistantList")
    Observable<HttpResult<JsonObject>> listTaskAssistant(@Field("token") String token);

    // 6. 系统通知
    @FormUrlEncoded
    @POST("active/noticeList")
    Observable<HttpResult<JsonObject>> listNotice(@Field("token") String token);

    // 7. 已读未读操作 status
    @FormUrlEncoded
    @POST("active/ReadOperationStatus")
    Observable<HttpResult> readOperationStatus(@Field("assistantId") String assitantId);

    // 8.删除我的通知详情
    @FormUrlEncoded
    @POST("active/deleteAssistantDetail")
    Observable<HttpResult> deleteAssistantDetail(@Field("assistantId") String assistantId);

    // 9.点赞点评的已读未读状态
    @FormUrlEncoded
    @POST("pointOrReviw/ReadOperationStatus")
    Observable<HttpResult> readPointReviewStatus(@Field("assistantId") String assistantId);

    // 10. 删除点赞点评的信息
    @FormUrlEncoded
    @POST("pointOrReviw/deleteLldzpMessageDetail")
    Observable<HttpResult> deleteLldzpMessageDetail(@Field("assistantId") String assistantId);
}
