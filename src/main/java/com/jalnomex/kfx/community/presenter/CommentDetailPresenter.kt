/*
 * Handles the comment detail screen: it posts replies, toggles likes, pages through a comment's
 * sub-comments and loads review or forward lists, sending each request to either the activity
 * model or the "something new" model. The shared commentType field picks that model for comment,
 * likeComment and requestCommentList, so it must be set before those calls. Results go back
 * through the success and fail callbacks of one of three views. Two maps keep per-comment state:
 * the last page number returned for each comment id, and the pending like subscription.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.CommentDetailContract
import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.error.DataParseException
import com.jalnomex.kfx.core.model.api.ActivityModel
import com.jalnomex.kfx.core.model.api.ChatApi
import com.jalnomex.kfx.core.model.event.SomethingNewModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.StringUtils2
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.loading.createLoading
import rx.Subscription
import javax.inject.Inject

/**
 * readView gets only the readOperationStatus result. deailView gets reply, like and sub-comment
 * list results. commentView gets the review and forward lists.
 */
class CommentDetailPresenter @Inject constructor(private val activityModel: ActivityModel,
                                                 private val somethingNewModel: SomethingNewModel,
                                                 private val chatModel: ChatApi,
                                                 private val readView: CommentDetailContract.ReadItemView,
                                                 private val deailView: CommentDetailContract.DetailView,
                                                 private val commentView: CommentDetailContract.CommentView) : BasePresenter(), CommentDetailContract.Presenter {

    /**
     * Submits the id through chatModel.submitAppeal whatever commentType is, and takes no progress
     * listener.
     */
    override fun readOperationStatus(id: String) {
        RxUtils.bindView(RxUtils.io(chatModel.submitAppeal(id)), readView)
            .subscribe({ readView.readOperationStatusSuccess(it) },
                { readView.readOperationStatusFail(it) })
    }

    //commentType 为 1 时使用活动接口，否则使用新鲜事接口
    override var commentType: Int = 0


    /**
     * Stops before any request when the target comment is null or has an empty userId or id, and
     * reports a DataParseException to the detail view instead.
     */
    override fun comment(commentContent: String, commentEntity: CommentEntity?, replyComment: CommentEntity?, onProgressListener: OnProgressListener?) {
        if (commentEntity == null || commentEntity.userId.isNullOrEmpty() || commentEntity.id.isNullOrEmpty()) {
            deailView.showAddMyComment(false, null, DataParseException(StringUtils.getString(R.string.data_parse_error)))
            return
        }
        val api = when (commentType) {
            1 -> activityModel.commentCommentInActivity(commentEntity.id
                ?: "", commentContent, replyComment)
            else -> somethingNewModel.replyComment(commentEntity.id
                ?: "", commentContent, replyComment)
        }
        // reviewCount on the passed entity goes up in doOnNext, so it changes only when the server
        // emits a result. This happens before showAddMyComment(true) runs, and an error leaves the
        // count as it was.
        RxUtils.subscribe(RxUtils.bindView(RxUtils.io(api), deailView)
            .doOnNext { commentEntity.reviewCount++ },
            onProgressListener, { deailView.showAddMyComment(true, it) }
        ) { deailView.showAddMyComment(false, null, it) }
    }


    /**
     * Keyed by "comment" plus the comment id. An entry is stored after subscribing and removed
     * when the loading dialog is dismissed.
     */
    private val likeSubscriptions: HashMap<String, Subscription> = HashMap()

    override fun likeComment(commentEntity: CommentEntity, onProgressListener: OnProgressListener?) {
        val api = when (commentType) {
            1 -> activityModel.likeCommentInActivity(commentEntity.id
                ?: "")
            else -> somethingNewModel.likeComment(commentEntity.id ?: "")
        }
        // The loading object forwards progress to onProgressListener. It is also what removes this
        // comment's entry from likeSubscriptions when it is dismissed.
        val loading = createLoading {
            setDelegate(onProgressListener)
            setOnDismiss { _, _, _ ->
                likeSubscriptions.remove("comment" + commentEntity.id)
            }
        }
        // 根据返回的点赞状态更新点赞数，点赞数不小于 0
        val subscription = RxUtils.subscribe(api.doOnNext {
            // A returned state "1" (liked) adds 1 and any other state subtracts 1. From a count of
            // 0, an unlike gives -1, which is clamped to 0 below.
            val count = commentEntity.fabulosCount + (if (StringUtils2.isTrue(it)) 1 else -1)
            commentEntity.fabulosCount = (if (count > 0) count else 0)
            commentEntity.like = it
        }, loading, {
            deailView.showLikeComment(true, commentEntity)
        }, {
            deailView.showLikeComment(false, commentEntity, it)
        })
        // RxUtils.subscribe may return null, and in that case nothing is stored.
        subscription?.let { likeSubscriptions["comment" + commentEntity.id] = it }
    }

    /**
     * Holds, for each comment id, the pageNumber from the last successful sub-comment response.
     * requestCommentList sets it, so a refresh resets it to the page the first-page response
     * reports.
     */
    private val currentPageOfCommentList = hashMapOf<String, Int>()

    override fun refreshCommentListInComment(commentId: String, onProgressListener: OnProgressListener?) {
        requestCommentList(commentId, 1, onProgressListener)
    }

    override fun loadMoreCommentListInComment(commentId: String) {
        // Asks for the page after the one recorded by the last response for this comment (after
        // page 1 when none is recorded).
        val currentPage: Int =
            if (currentPageOfCommentList.containsKey(commentId)) currentPageOfCommentList[commentId]
                ?: 1 else 1
        // For example, if the last response reported page 3, this asks for page 4. With no entry
        // it asks for page 2.
        requestCommentList(commentId, currentPage + 1)
    }

    /**
     * Page size is fixed at 20. Errors go to showCommentListInCommentField with true, whether the
     * call was a refresh or a load-more.
     */
    private fun requestCommentList(commentId: String, page: Int, onProgressListener: OnProgressListener? = null) {
        val api = when (commentType) {
            1 -> activityModel.getCommentListInComment(commentId, page, 20)
            else -> somethingNewModel.getCommentList(commentId, page, 20)
        }
        RxUtils.subscribe(RxUtils.bindView(RxUtils.io(api), deailView).doOnNext { currentPageOfCommentList[commentId] = it.pageInfo.pageNumber },
            onProgressListener, {
            deailView.showCommentListInComment(it)
        }, {
            deailView.showCommentListInCommentField(true, it)
        })
    }


    /**
     * reviewType "Y" loads reviews and any other value loads forwards. In the fail callback the
     * first flag is true only for page 1 and the second is always false.
     */
    override fun getSomethingReviewList(reviewType: String, newThingId: String, page: Int, onProgressListener: OnProgressListener?) {
        when (reviewType) {
            "Y" -> {
                RxUtils.listen(RxUtils.bindView(RxUtils.io(somethingNewModel.getSomethingNewReviewList(newThingId, page, 20)), commentView), onProgressListener)
                    .subscribe({ commentView.getSomethingReviewListSuccess(it) }, { commentView.getSomethingReviewListFail(if (page == 1) true else false, false, it) })
            }
            else -> {
                RxUtils.listen(RxUtils.bindView(RxUtils.io(somethingNewModel.getSomethingForwardList(newThingId, page, 20)), commentView), onProgressListener)
                    .subscribe({ commentView.getSomethingReviewListSuccess(it) }, { commentView.getSomethingReviewListFail(if (page == 1) true else false, false, it) })
            }
        }
    }

    /**
     * With "Y" this reads getCommentListInActivity. Otherwise it passes activityId to
     * getCommentListInComment as the comment id. Success reuses getSomethingReviewListSuccess,
     * while failures go to getActivityReviewListFail, with the first flag true only on page 1.
     */
    override fun getActivityReviewList(reviewType: String, activityId: String, page: Int, onProgressListener: OnProgressListener?) {
        when (reviewType) {
            "Y" -> {
                RxUtils.listen(RxUtils.bindView(RxUtils.io(activityModel.getCommentListInActivity(activityId, page, 20)), commentView), onProgressListener)
                    .subscribe({ commentView.getSomethingReviewListSuccess(it) }, { commentView.getActivityReviewListFail(if (page == 1) true else false, false, it) })
            }
            else -> {
                RxUtils.listen(RxUtils.bindView(RxUtils.io(activityModel.getCommentListInComment(activityId, page, 20)), commentView), onProgressListener)
                    .subscribe({ commentView.getSomethingReviewListSuccess(it) }, { commentView.getActivityReviewListFail(if (page == 1) true else false, false, it) })
            }
        }
    }

}
