package com.jalnomex.kfx.core.model.event

import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import rx.Observable

/**
 * 新鲜事. Likes return the new pointStatus ("1" liked, "0" not); comments return the comment as
 * the current user wrote it.
 */
interface SomethingNewModel {

    /**
     * 附近的新鲜事
     */
    fun getNearbySomethingNew(lon: Double, lat: Double, page: Int, pageSize: Int): Observable<CommonListEntity<SomethingNewEntity>>

    /**
     * 新鲜事详情
     */
    fun getSomethingNewDetail(id: String): Observable<SomethingNewEntity>

    /**
     * 发布或转发(forwardId)新鲜事
     */
    fun postSomethingNewWithAddress(
        lon: Double,
        lat: Double,
        activityId: String?,
        content: String,
        images: String?,
        position: String?,
        positionDetail: String?,
        buildingId: String?,
        forwardId: String?
    ): Observable<String>

    /**
     * 删除新鲜事
     */
    fun deleteSomethingNew(id: String): Observable<String>

    /**
     * 点赞新鲜事
     */
    fun like(id: String): Observable<String>

    /**
     * 点赞评论
     */
    fun likeComment(commentId: String): Observable<String>

    /**
     * 评论新鲜事
     */
    fun comment(id: String, content: String): Observable<CommentEntity>

    /**
     * 回复评论 (replyComment is the comment answered inside the thread, if any)
     */
    fun replyComment(commentId: String, content: String, replyComment: CommentEntity?): Observable<CommentEntity>

    /**
     * 新鲜事的评论列表
     */
    fun getSomethingNewReviewList(id: String, page: Int, pageSize: Int): Observable<CommonListEntity<CommentEntity>>

    /**
     * 新鲜事的转发列表
     */
    fun getSomethingForwardList(id: String, page: Int, pageSize: Int): Observable<CommonListEntity<CommentEntity>>

    /**
     * 评论中的回复列表
     */
    fun getCommentList(commentId: String, page: Int, pageSize: Int): Observable<CommonListEntity<CommentEntity>>

    /**
     * 某人的新鲜事 (person home page)
     */
    fun getUserSomethingNewList(userId: String, page: Int, pageSize: Int): Observable<CommonListEntity<SomethingNewEntity>>
}
