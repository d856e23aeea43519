package com.jalnomex.kfx.core.model.network.api

import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.LikeAndForwardInfoEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.google.gson.JsonObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable

/**
 * 邻里活动. None of these posts a token field: the session token travels in the request headers.
 * Null fields are left out of the form.
 */
interface ActivityService {

    /**
     * 发布活动, data is the new activity's id
     */
    @FormUrlEncoded
    @POST("activity/addActivity")
    fun postActivity(
        @Field("lon") lon: Double,
        @Field("lat") lat: Double,
        @Field("activityTitle") activityTitle: String,
        @Field("content") content: String,
        @Field("images") images: String,
        @Field("position") position: String,
        @Field("positionDetail") positionDetail: String,
        @Field("activityType") activityType: String,
        @Field("startTime") startTime: String,
        @Field("endTime") endTime: String,
        @Field("buildingId") buildingId: String
    ): Observable<HttpResult<String>>

    /**
     * 附近活动: a page of activities plus activityListType
     */
    @FormUrlEncoded
    @POST("activity/nearbyActivityList")
    fun getActivityNearBy(
        @Field("lon") lon: Double,
        @Field("lat") lat: Double,
        @Field("activityType") activityType: String?,
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<HttpResult<JsonObject>>

    /**
     * 活动类型: list of {id, activityType}, activityType being the name shown
     */
    @POST("activity/activityTypeList")
    fun getActivityTypeMap(): Observable<HttpResult<JsonObject>>

    /**
     * 评论活动 (type "") or reply to a comment (type "2"); data holds reviewId
     */
    @FormUrlEncoded
    @POST("activity/comment")
    fun commentActivity(
        @Field("type") type: String,
        @Field("objectId") objectId: String,
        @Field("content") content: String,
        @Field("replyUserId") replyUserId: String? = null,
        @Field("replyCommentId") replyCommentId: String? = null
    ): Observable<HttpResult<JsonObject>>

    /**
     * 活动详情
     */
    @FormUrlEncoded
    @POST("activity/activityDetail")
    fun getActivityDetail(@Field("activityId") activityId: String): Observable<HttpResult<ActivityEntity>>

    /**
     * 报名活动
     */
    @FormUrlEncoded
    @POST("activity/applyActivity")
    fun applyActivity(
        @Field("lon") lon: Double,
        @Field("lat") lat: Double,
        @Field("activityId") activityId: String,
        @Field(ACTIVITY_APPLY_DETAIL_KEY_PROVINCE) province: String,
        @Field(ACTIVITY_APPLY_DETAIL_KEY_CITY) city: String,
        @Field(ACTIVITY_APPLY_DETAIL_KEY_DISTRICT) district: String?,
        @Field(ACTIVITY_APPLY_DETAIL_KEY_VILLAGE_NAME) villageName: String,
        @Field("buildingId") buildingId: String,
        @Field(ACTIVITY_APPLY_DETAIL_KEY_USERNAME) userName: String,
        @Field(ACTIVITY_APPLY_DETAIL_KEY_MOBILE) mobile: String,
        @Field(ACTIVITY_APPLY_DETAIL_KEY_QQ) qqNumber: String?,
        @Field(ACTIVITY_APPLY_DETAIL_KEY_WEIXIN) wexinNumber: String?
    ): Observable<HttpResult<JsonObject>>

    /**
     * 报名详情, keyed as in PersonInfoKeys
     */
    @FormUrlEncoded
    @POST("activity/applyDetail")
    fun getApplyDetail(
        @Field("activityId") activityId: String,
        @Field("userId") userId: String
    ): Observable<HttpResult<JsonObject>>

    /**
     * 删除活动
     */
    @FormUrlEncoded
    @POST("activity/deleteActivity")
    fun deleteActivity(@Field("activityId") activityId: String): Observable<HttpResult<String>>

    /**
     * 评论列表: type "1" activity messages, "2" comments on an activity, "3" replies to a comment
     */
    @FormUrlEncoded
    @POST("activity/commentList")
    fun getCommentListInActivity(
        @Field("type") type: String,
        @Field("objectId") objectId: String,
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int
    ): Observable<HttpResult<CommonListEntity<CommentEntity>>>

    /**
     * 点赞 (toggle): type "1" an activity, "2" a comment; data holds pointStatus "1"/"0"
     */
    @FormUrlEncoded
    @POST("activity/like")
    fun likeActivity(
        @Field("type") type: String,
        @Field("objectId") objectId: String
    ): Observable<HttpResult<JsonObject>>

    /**
     * 报名成员列表, sort 1 in reverse order, 2 in normal order
     */
    @FormUrlEncoded
    @POST("activity/memberList")
    fun getMemberListInActivity(
        @Field("activityId") activityId: String,
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int,
        @Field("sort") sort: Int
    ): Observable<HttpResult<CommonListEntity<JsonObject>>>

    /**
     * 转发列表: type "3" all, "4" the read ones
     */
    @FormUrlEncoded
    @POST("activity/forwardList")
    fun getActivityForwardList(
        @Field("activityId") activityId: String,
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int,
        @Field("type") type: String
    ): Observable<HttpResult<CommonListEntity<LikeAndForwardInfoEntity>>>

    /**
     * 点赞列表: type "3" all, "4" the read ones
     */
    @FormUrlEncoded
    @POST("activity/likeList")
    fun getActivityLikeList(
        @Field("activityId") activityId: String,
        @Field("pageNumber") page: Int,
        @Field("pageSize") pageSize: Int,
        @Field("type") type: String
    ): Observable<HttpResult<CommonListEntity<LikeAndForwardInfoEntity>>>
}
