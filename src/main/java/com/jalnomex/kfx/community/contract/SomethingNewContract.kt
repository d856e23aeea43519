/*
 * Declares the nearby post list, a post's detail with its comments and likes, and the replies
 * inside one comment. The work is split into several views, each answering a subset of the
 * presenter's calls. Lists come in refresh and load-more pairs, and only the refresh calls accept
 * an OnProgressListener. Failures report isRefresh so the view knows which page failed.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 新鲜事: the posts near a place, a post's detail with its comments, likes and replies.
 */
interface SomethingNewContract {

    /**
     * 附近的新鲜事
     */
    interface ListView {
        fun showSomethingNewList(data: CommonListEntity<SomethingNewEntity>)

        /**
         * throwable is nullable; isRefresh and hasMore describe the page that failed.
         */
        fun showSomethingNewListField(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable?)
    }

    /**
     * 新鲜事的点赞
     */
    interface LikeView {
        fun showLikeSomethingNew(isSuccess: Boolean, somethingNewEntity: SomethingNewEntity, throwable: Throwable? = null)
    }

    /**
     * 新鲜事详情 and its comments
     */
    interface DetailView {
        fun showDetail(isSuccess: Boolean, entity: SomethingNewEntity?, throwable: Throwable? = null)

        /**
         * entity is non-null even when the delete fails, so the view always knows which post the
         * result concerns.
         */
        fun showDelete(isSuccess: Boolean, entity: SomethingNewEntity, throwable: Throwable? = null)

        fun showList(list: CommonListEntity<CommentEntity>)

        /**
         * isRefresh separates a failed first comment page from a failed next page.
         */
        fun showError(isRefresh: Boolean, throwable: Throwable)
    }

    /**
     * A comment or reply written, and a comment liked
     */
    interface CommentView {
        /**
         * isReply separates a reply inside a thread from a comment on the post itself. comment is
         * nullable.
         */
        fun showComment(isSuccess: Boolean, isReply: Boolean, comment: CommentEntity?, throwable: Throwable? = null)

        /**
         * comment is non-null on failure too.
         */
        fun showLike(isSuccess: Boolean, comment: CommentEntity, throwable: Throwable? = null)
    }

    /**
     * The replies inside one comment
     */
    interface CommentDetailView {
        /**
         * Same shape as DetailView's showList and showError, but for the replies inside one
         * comment.
         */
        fun showList(list: CommonListEntity<CommentEntity>)

        fun showError(isRefresh: Boolean, throwable: Throwable)
    }

    interface Presenter {
        /**
         * The place the nearby list is around; set it before refreshing.
         */
        var location: UserAddressEntity?

        fun refreshSomethingNewList(onProgressListener: OnProgressListener? = null)

        /**
         * Takes neither a place nor a page, so the presenter must keep both between calls.
         */
        fun loadMoreSomethingNewList()

        fun likeSomethingNewEntity(somethingNewEntity: SomethingNewEntity, onProgressListener: OnProgressListener? = null)

        fun getSomethingNewDetail(somethingNewId: String, onProgressListener: OnProgressListener? = null)

        fun deleteMySomethingNew(somethingNewEntity: SomethingNewEntity, onProgressListener: OnProgressListener? = null)

        fun refreshSomethingNewCommentList(somethingNewId: String, onProgressListener: OnProgressListener? = null)

        /**
         * Like the other load-more calls, takes no OnProgressListener.
         */
        fun loadMoreSomethingNewCommentList(somethingNewId: String)

        fun refreshCommentListInComment(commentId: String, onProgressListener: OnProgressListener? = null)

        /**
         * Pages through the replies of commentId, continuing from refreshCommentListInComment.
         */
        fun loadMoreCommentListInComment(commentId: String)

        /**
         * Comments on [somethingNew], or replies to [commentEntity] ([replyComment] inside its
         * thread).
         */
        fun commentSomethingNew(commentContent: String, somethingNew: SomethingNewEntity?, commentEntity: CommentEntity? = null,
                                replyComment: CommentEntity? = null, onProgressListener: OnProgressListener? = null)

        fun likeCommentInSomethingNew(commentEntity: CommentEntity, onProgressListener: OnProgressListener? = null)
    }
}
