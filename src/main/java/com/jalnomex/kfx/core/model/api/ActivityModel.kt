/*
 * Declares the activity data contract that ActivityApiModule satisfies with ActivityModelImpl. It
 * covers activity types, nearby and detail queries, posting, applying, commenting, replying,
 * liking and deleting, and lists of forwards and likes. Each call returns an rx.Observable, so
 * callers receive results by subscribing. Paged reads take page and pageSize and emit a
 * CommonListEntity of the row type. Most write calls emit a bare String, comment calls emit the
 * CommentEntity, and applying emits a raw JsonObject.
 */
package com.jalnomex.kfx.core.model.api

import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.LikeAndForwardInfoEntity
import com.google.gson.JsonObject
import rx.Observable
import java.util.SortedMap

/**
 * Coordinate order differs between calls: getActivityNearBy takes lat then lon, but postActivity
 * and applyActivity take lon then lat, so passing positional arguments in the wrong order silently
 * moves the location. Only activityType in the nearby query, district, qqNumber, wexinNumber and
 * replyComment accept null; every other argument must be non-null. The reverse default of false on
 * getMemberListInActivity is declared on the interface, so overriding implementations inherit it
 * and cannot redeclare it. getActivityTypeMap emits a SortedMap, so its entries iterate in the
 * map's key order rather than insertion order.
 */
interface ActivityModel {
    /**
     * 获取活动类型
     */
    fun getActivityTypeMap(): Observable<SortedMap<String, String>>

    /**
     * 获取附近活动
     */
    fun getActivityNearBy(
        lat: Double,
        lon: Double,
        activityType: String?,
        page: Int,
        pageSize: Int
    ): Observable<CommonListEntity<ActivityEntity>>

    /**
     * 发送活动信息
     */
    fun postActivity(
        lon: Double,
        lat: Double,
        activityTitle: String,
        content: String,
        images: String,
        position: String,
        positionDetail: String,
        activityType: String,
        startTime: String,
        endTime: String,
        buildingId: String
    ): Observable<String>

    /**
     * 报名活动
     */
    fun applyActivity(
        lon: Double,
        lat: Double,
        activityId: String,
        province: String,
        city: String,
        district: String?,
        villageName: String,
        buildingId: String,
        userName: String,
        mobile: String,
        qqNumber: String?,
        wexinNumber: String?
    ): Observable<JsonObject>

    /**
     * 获取活动详情
     */
    fun getActivityDetail(objectId: String): Observable<ActivityEntity>

    /**
     * 获取活动评论列表
     */
    fun getCommentListInActivity(
        commentId: String,
        page: Int,
        pageSize: Int
    ): Observable<CommonListEntity<CommentEntity>>

    /**
     * 获取活动参与成员列表
     */
    fun getMemberListInActivity(
        activityId: String,
        page: Int,
        pageSize: Int,
        reverse: Boolean = false
    ): Observable<CommonListEntity<JsonObject>>

    /**
     * 评论活动
     */
    fun commentActivity(objectId: String, commentContent: String): Observable<CommentEntity>

    /**
     * 对活动评论的评论 进行回复
     */
    fun commentCommentInActivity(
        commentId: String,
        commentContent: String,
        replyComment: CommentEntity?
    ): Observable<CommentEntity>

    /**
     * 删除活动贴
     */
    fun deleteActivity(id: String): Observable<String>

    /**
     * 用户查看自己的报名详情
     */
    fun getApplyDetail(objectId: String, userId: String): Observable<JsonObject>

    /**
     * 获取活动提示信息
     */
    fun getCommentListInActivityMessage(
        activityId: String,
        page: Int,
        pageSize: Int
    ): Observable<CommonListEntity<CommentEntity>>

    /**
     * 点赞活动贴
     */
    fun likeActivity(activityId: String): Observable<String>

    /**
     * 获取评论中评论列表
     */
    fun getCommentListInComment(
        activityId: String,
        page: Int,
        pageSize: Int
    ): Observable<CommonListEntity<CommentEntity>>

    /**
     * 点赞评论
     */
    fun likeCommentInActivity(pointId: String): Observable<String>

    /**
     * 获取活动转发列表
     */
    fun getActivityForwardList(
        id: String,
        page: Int,
        pageSize: Int
    ): Observable<CommonListEntity<LikeAndForwardInfoEntity>>
    /**
     * 获取活动转发已阅读数据
     */
    fun getActivityForwordReadList(
        id: String,
        page: Int,
        pageSize: Int
    ): Observable<CommonListEntity<LikeAndForwardInfoEntity>>
    /**
     * 获取活动点赞列表
     */
    fun getActivityLikeList(
        id: String,
        page: Int,
        pageSize: Int
    ): Observable<CommonListEntity<LikeAndForwardInfoEntity>>
    /**
     * 获取活动点赞已阅读数据
     */
    fun getActivityLikeReadList(
        id: String,
        page: Int,
        pageSize: Int
    ): Observable<CommonListEntity<LikeAndForwardInfoEntity>>
}
