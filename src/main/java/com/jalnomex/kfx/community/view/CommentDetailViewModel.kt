package com.jalnomex.kfx.community.view

import com.jalnomex.kfx.community.contract.CommentDetailContract
import com.jalnomex.kfx.community.contract.DaggerCatalogComponent
import com.jalnomex.kfx.community.contract.commentDetailViewModel
import com.jalnomex.kfx.community.presenter.CommentDetailPresenter
import com.jalnomex.kfx.core.di.model.ChatModelModule
import com.jalnomex.kfx.core.model.api.ActivityApiModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.toast

/**
 * 评论详情's view model: runs CommentDetailPresenter (built by DaggerCatalogComponent with this as
 * its detail view) for the screen, and hands the presenter's answers back to it.
 *
 * @param commentType the screen's EXTRA_COMMENT_TYPE: 0 for a comment on an activity, 1 on a post
 */
class CommentDetailViewModel(private val activity: CommentDetailActivity, commentType: Int)
    : CommentDetailContract.DetailView {

    private val presenter: CommentDetailPresenter = DaggerCatalogComponent.builder()
            .setModule(PersonInfoModel(activity))
            .setModelModule(ActivityApiModule(activity))
            .setRepositoryModule(ChatModelModule(activity))
            .setAcModule(commentDetailViewModel {
                viewDetail { this@CommentDetailViewModel }
            })
            .build()
            .providerPresenter()
            .also {
                // The presenter's commentType is 1 for the activity requests, anything else for a
                // post's.
                it.commentType = if (commentType == 0) 1 else 0
            }

    /** Sends a reply in the comment's thread, to the reply given or else to the comment itself. */
    fun comment(content: String, commentEntity: CommentEntity, replyComment: CommentEntity?,
                onProgressListener: OnProgressListener) {
        presenter.comment(content, commentEntity, replyComment, onProgressListener)
    }

    /** The comment bar's icon: likes the comment, or takes the like back. */
    fun onCommentClick(commentEntity: CommentEntity) {
        presenter.likeComment(commentEntity)
    }

    /** The first page of the comment's replies. */
    fun refresh(commentEntity: CommentEntity, onProgressListener: OnProgressListener?) {
        presenter.refreshCommentListInComment(commentEntity.id ?: "", onProgressListener)
    }

    fun loadMore(commentEntity: CommentEntity) {
        presenter.loadMoreCommentListInComment(commentEntity.id ?: "")
    }

    override fun showCommentListInComment(commentList: CommonListEntity<CommentEntity>?) {
        commentList?.let { activity.showReplies(it) }
    }

    override fun showCommentListInCommentField(isRefresh: Boolean, throwable: Throwable) {
        activity.showListError()
    }

    override fun showLikeComment(isSuccess: Boolean, commentEntity: CommentEntity, throwable: Throwable?) {
        if (isSuccess) activity.showCommentEntity() else activity.toast(throwable?.message)
    }

    override fun showAddMyComment(isSuccess: Boolean, commentEntity: CommentEntity?, throwable: Throwable?) {
        if (isSuccess && commentEntity != null) activity.showReply(commentEntity) else activity.toast(throwable?.message)
    }
}
