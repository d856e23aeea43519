package com.jalnomex.kfx.core.model.network.api

import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.google.gson.JsonObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

/**
 * 新鲜事 (neighbourhood posts), their comments, likes and forwards. The session token travels in
 * the request headers; null fields are left out of the form.
 */
interface SomethingNewService {

    /**
     * 附近的新鲜事
     */
    @FormUrlEncoded
    @POST("somethingNew/nearbyList")
    fun getNearbySomethingNew(
        @Field("lon") lon: Double,
        @Field("lat") lat: Double,
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<HttpResult<CommonListEntity<SomethingNewEntity>>>

    /**
     * 新鲜事详情
     */
    @FormUrlEncoded
    @POST("somethingNew/detail")
    fun getSomethingNewDetail(@Field("somethingNewId") somethingNewId: String): Observable<HttpResult<SomethingNewEntity>>

    /**
     * 发布新鲜事, or forward one when forwardId is set; data is the new post's id
     */
    @FormUrlEncoded
    @POST("somethingNew/add")
    fun postSomethingNew(
        @Field("lon") lon: Double,
        @Field("lat") lat: Double,
        @Field("activityId") activityId: String?,
        @Field("content") content: String,
        @Field("images") images: String?,
        @Field("position") position: String?,
        @Field("positionDetail") positionDetail: String?,
        @Field("buildingId") buildingId: String?,
        @Field("forwardId") forwardId: String?
    ): Observable<HttpResult<String>>

    /**
     * 删除新鲜事
     */
    @FormUrlEncoded
    @POST("somethingNew/delete")
    fun deleteSomethingNew(@Field("somethingNewId") somethingNewId: String): Observable<HttpResult<String>>

    /**
     * 点赞 (toggle): type "1" a post, "2" a comment; data holds pointStatus "1"/"0"
     */
    @FormUrlEncoded
    @POST("somethingNew/like")
    fun like(
        @Field("type") type: String,
        @Field("objectId") objectId: String
    ): Observable<HttpResult<JsonObject>>

    /**
     * 评论 a post (type "1") or reply to a comment (type "2"); data holds reviewId
     */
    @FormUrlEncoded
    @POST("somethingNew/comment")
    fun comment(
        @Field("type") type: String,
        @Field("objectId") objectId: String,
        @Field("content") content: String,
        @Field("replyUserId") replyUserId: String? = null,
        @Field("replyCommentId") replyCommentId: String? = null
    ): Observable<HttpResult<JsonObject>>

    /**
     * 评论列表: type "1" the comments of a post, "2" the replies to a comment
     */
    @FormUrlEncoded
    @POST("somethingNew/commentList")
    fun getCommentList(
        @Field("type") type: String,
        @Field("objectId") objectId: String,
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<HttpResult<CommonListEntity<CommentEntity>>>

    /**
     * 转发列表: the forwards of a post, each shown as a comment
     */
    @FormUrlEncoded
    @POST("somethingNew/forwardList")
    fun getForwardList(
        @Field("somethingNewId") somethingNewId: String,
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<HttpResult<CommonListEntity<CommentEntity>>>

    /**
     * 个人主页的新鲜事: a user's posts, newest first
     */
    @FormUrlEncoded
    @POST("somethingNew/userList")
    fun getUserSomethingNewList(
        @Field("userId") userId: String,
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<HttpResult<CommonListEntity<SomethingNewEntity>>>
}
