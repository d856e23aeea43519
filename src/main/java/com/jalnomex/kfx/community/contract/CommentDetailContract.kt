/*
 * Sets the contract between the comment screens and one presenter. Three view interfaces receive
 * outcomes: review lists, nested comment lists, like and add results, and read status. The
 * Presenter issues the requests. Its methods return Unit, so any outcome has to come back through
 * these view callbacks.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface CommentDetailContract {

    /**
     * 评论详情界面
     *
     */
    interface CommentView {

        /**
         * A success hands over the whole page entity. Failures instead carry isRefresh and hasMore
         * for the view's list state.
         */
        fun getSomethingReviewListSuccess(entityList: CommonListEntity<CommentEntity>)

        fun getSomethingReviewListFail(
            isRefresh: Boolean,
            hasMore: Boolean,
            throwable: Throwable
        )

        /**
         * This interface has no matching activity success callback. Activity review failures use
         * the same flags as getSomethingReviewListFail.
         */
        fun getActivityReviewListFail(
            isRefresh: Boolean,
            hasMore: Boolean,
            throwable: Throwable
        )
    }

    /**
     * 评论详情中评论列表界面
     *
     */
    interface DetailView {

        /**
         * commentList is nullable, so implementers must handle a null page.
         */
        fun showCommentListInComment(
            commentList: CommonListEntity<CommentEntity>?
        )

        /**
         * isRefresh tells a failed refreshCommentListInComment apart from a failed
         * loadMoreCommentListInComment.
         */
        fun showCommentListInCommentField(
            isRefresh: Boolean,
            throwable: Throwable
        )

        /**
         * One callback covers both outcomes: isSuccess picks the branch, and throwable defaults to
         * null.
         */
        fun showLikeComment(
            isSuccess: Boolean,
            commentEntity: CommentEntity,
            throwable: Throwable? = null
        )

        /**
         * Unlike showLikeComment, commentEntity may be null here.
         */
        fun showAddMyComment(
            isSuccess: Boolean,
            commentEntity: CommentEntity?,
            throwable: Throwable? = null
        )
    }

    /**
     * 阅读
     *
     */
    interface ReadItemView {
        /**
         * HttpResult is star-projected, so its payload type is not fixed here.
         */
        fun readOperationStatusSuccess(httpResult: HttpResult<*>)

        fun readOperationStatusFail(throwable: Throwable)
    }

    /**
     * commentType is mutable, so callers can change it between requests.
     */
    interface Presenter {

        /**
         * 评论类型
         */
        var commentType: Int

        fun getSomethingReviewList(
            reviewType: String,
            newThingId: String,
            page: Int,
            onProgressListener: OnProgressListener? = null
        )

        fun getActivityReviewList(
            reviewType: String,
            activityId: String,
            page: Int,
            onProgressListener: OnProgressListener? = null
        )

        /**
         * 评论
         *
         * @param commentContent 评论的内容
         * @param commentEntity 评论的条目
         * @param replyComment 回复的条目
         * @param onProgressListener 进度监听器
         */
        fun comment(
            commentContent: String,
            commentEntity: CommentEntity? = null,
            replyComment: CommentEntity? = null,
            onProgressListener: OnProgressListener? = null
        )

        /**
         * 获取评论列表
         *
         * @param commentId 评论id
         */
        fun refreshCommentListInComment(
            commentId: String,
            onProgressListener: OnProgressListener? = null
        )

        /**
         * Unlike refreshCommentListInComment, this takes no OnProgressListener.
         */
        fun loadMoreCommentListInComment(
            commentId: String
        )

        /**
         * 点赞评论
         *
         * @param commentEntity 被点赞的评论条目
         * @param onProgressListener 进度监听器
         */
        fun likeComment(
            commentEntity: CommentEntity,
            onProgressListener: OnProgressListener? = null
        )

        /**
         * 阅读
         * @param id 阅读项id
         */
        fun readOperationStatus(
            id: String
        )
    }
}
