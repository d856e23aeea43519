/*
 * Wraps SomethingNewService calls for posts, likes and comments, each passed through handleResult
 * and applySchedulers. Likes, comments and comment lists take a type code as their first argument:
 * "1" targets a post and "2" targets a comment. After the server accepts a comment or reply, the
 * reviewId it returns is zipped with the current user from UserSession. A CommentEntity is then
 * built locally and handed to the caller in place of a server record.
 */
package com.jalnomex.kfx.core.model.impl

import android.content.Context
import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.model.event.SomethingNewModel
import com.jalnomex.kfx.core.model.network.api.SomethingNewService
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.getAsString
import com.jalnomex.kfx.core.util.handleResult
import rx.Observable

/**
 * 新鲜事 over SomethingNewService; comments are built locally from the current user and the
 * reviewId the server returns, as ActivityModelImpl does for activities.
 */
class SomethingNewModelImpl(context: Context) : BaseRepository(context), SomethingNewModel {

    /**
     * Unlike the private services in the other models, this one is public.
     */
    val service: SomethingNewService = retrofit.create(SomethingNewService::class.java)

    override fun getNearbySomethingNew(lon: Double, lat: Double, page: Int, pageSize: Int)
            : Observable<CommonListEntity<SomethingNewEntity>> =
        service.getNearbySomethingNew(lon, lat, page, pageSize).handleResult().applySchedulers()

    override fun getSomethingNewDetail(id: String): Observable<SomethingNewEntity> =
        service.getSomethingNewDetail(id).handleResult().applySchedulers()

    override fun postSomethingNewWithAddress(
        lon: Double, lat: Double, activityId: String?, content: String, images: String?,
        position: String?, positionDetail: String?, buildingId: String?, forwardId: String?
    ): Observable<String> =
        service.postSomethingNew(
            lon, lat, activityId, content, images, position, positionDetail, buildingId, forwardId
        ).handleResult().applySchedulers()

    override fun deleteSomethingNew(id: String): Observable<String> =
        service.deleteSomethingNew(id).handleResult().applySchedulers()

    /**
     * The reply is reduced to its pointStatus string, with "0" passed to getAsString as the
     * fallback.
     */
    override fun like(id: String): Observable<String> =
        service.like("1", id).handleResult().applySchedulers().map {
            it.getAsString("pointStatus", "0")
        }

    override fun likeComment(commentId: String): Observable<String> =
        service.like("2", commentId).handleResult().applySchedulers().map {
            it.getAsString("pointStatus", "0")
        }

    /**
     * zip pairs the first item of each source, so the comment is built only after both the user
     * and the reviewId arrive. An error from either source fails the result.
     */
    override fun comment(id: String, content: String): Observable<CommentEntity> {
        return Observable.zip(
            UserSession.getUser(),
            service.comment("1", id, content).handleResult().applySchedulers()
                .map { it.getAsString("reviewId") }) { t1, t2 -> t1 to t2 }
            .map {
                // The user may be null; its fields then become null and the grade becomes 0.
                val user = it.first
                // The id is the server's reviewId, and the time is the device's current time in
                // "yyyy-MM-dd HH:mm:ss" format. Counters start at zero and the reply fields are
                // empty.
                CommentEntity(
                    it.second,
                    user?.userId,
                    user?.userImage,
                    user?.nickName,
                    user?.grade ?: 0,
                    user?.sex?.toString(),
                    StringUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss"),
                    content,
                    0, "0", "", "", 0, emptyList()
                )
            }
    }

    /**
     * With a null replyComment, replyUserId and replyCommentId are null, and Retrofit leaves null
     * fields out of the form.
     */
    override fun replyComment(commentId: String, content: String, replyComment: CommentEntity?): Observable<CommentEntity> {
        return Observable.zip(
            UserSession.getUser(),
            service.comment("2", commentId, content, replyComment?.userId, replyComment?.id)
                .handleResult().applySchedulers()
                .map { it.getAsString("reviewId") }) { t1, t2 -> t1 to t2 }
            .map {
                val user = it.first
                // Unlike comment, the entity records the replied-to user's id and nickname and the
                // replied-to comment's id and content.
                CommentEntity(
                    it.second,
                    user?.userId,
                    user?.userImage,
                    user?.nickName,
                    user?.grade ?: 0,
                    user?.sex?.toString(),
                    StringUtils.formatCurrentDate("yyyy-MM-dd HH:mm:ss"),
                    content,
                    0, "0", replyComment?.userId, replyComment?.nickName, 0, listOf(), replyComment?.id, replyComment?.content
                )
            }
    }

    /**
     * Same endpoint as getCommentList; type "1" lists a post's comments, while "2" lists a
     * comment's replies.
     */
    override fun getSomethingNewReviewList(id: String, page: Int, pageSize: Int)
            : Observable<CommonListEntity<CommentEntity>> =
        service.getCommentList("1", id, page, pageSize).handleResult().applySchedulers()

    override fun getSomethingForwardList(id: String, page: Int, pageSize: Int)
            : Observable<CommonListEntity<CommentEntity>> =
        service.getForwardList(id, page, pageSize).handleResult().applySchedulers()

    override fun getCommentList(commentId: String, page: Int, pageSize: Int)
            : Observable<CommonListEntity<CommentEntity>> =
        service.getCommentList("2", commentId, page, pageSize).handleResult().applySchedulers()

    override fun getUserSomethingNewList(userId: String, page: Int, pageSize: Int)
            : Observable<CommonListEntity<SomethingNewEntity>> =
        service.getUserSomethingNewList(userId, page, pageSize).handleResult().applySchedulers()
}
