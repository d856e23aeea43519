/*
 * Presenter for a location-based feed of posts, their detail, comment threads, replies, deletion
 * and likes, sending each model result to one of five view interfaces. Every action builds an Rx
 * chain from the model, runs it through the schedule calls, may apply a side-effect action in
 * doOnNext, and subscribes with success and failure callbacks that call a view. Shared state is
 * the last location and page number of the nearby list, a map of page numbers per post or comment
 * id, and a map of in-flight like subscriptions keyed per item. Load-more on an id with no stored
 * page starts at page 1, the same page a refresh asks for.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.SomethingNewContract
import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.model.error.ApiException
import com.jalnomex.kfx.core.model.error.DataParseException
import com.jalnomex.kfx.core.model.event.SomethingNewModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.getString
import com.jalnomex.kfx.core.util.schedule
import com.jalnomex.kfx.core.util.subscribeWith
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.loading.createLoading
import rx.Subscription
import javax.inject.Inject

/**
 * 动态列表、详情、评论与点赞 presenter
 */
class SomethingNewPresenter @Inject constructor(
        val view: SomethingNewContract.ListView,
        private val likeView: SomethingNewContract.LikeView,
        private val detailView: SomethingNewContract.DetailView,
        private val commentListView: SomethingNewContract.CommentView,
        private val commentDetailView: SomethingNewContract.CommentDetailView,
        val model: SomethingNewModel
) : BasePresenter(), SomethingNewContract.Presenter {

    /** 当前位置 */
    override var location: UserAddressEntity? = null

    /** 上一次请求附近列表时使用的位置 */
    private var currentLocation: UserAddressEntity? = null

    /** 附近列表当前页码 */
    private var currentPage: Int = 0

    /** 当前在内容中分页到哪一页了 */
    private val currentPageInSomethingNew: HashMap<String, Int> by lazy { HashMap<String, Int>() }

    /** 点赞请求，按 id 保存 */
    private val likeSubscriptions: HashMap<String, Subscription> = HashMap()

    /** 附近列表请求 */
    private var listRequest: Subscription? = null

    override fun refreshSomethingNewList(onProgressListener: OnProgressListener?) {
        // A refresh always asks for page 1, using whatever location was last assigned to the
        // public location property.
        requestSomethingNewList(true, location, onProgressListener)
    }

    override fun likeSomethingNewEntity(somethingNewEntity: SomethingNewEntity, onProgressListener: OnProgressListener?) {
        // A like already in flight for the same post is cancelled first, so only the latest like
        // request for that id can report to likeView.
        likeSubscriptions[somethingNewEntity.id]?.apply {
            if (!isUnsubscribed) {
                unsubscribe()
            }
        }

        val subscription = model
                .like(somethingNewEntity.id.toString())
                .schedule()
                .schedule(view)
                .doOnNext(LikeRequestFunc(somethingNewEntity))
                .subscribeWith(createLoading {
                    setDelegate(onProgressListener)
                    // The map entry is dropped when the loading wrapper is dismissed, so the map
                    // only holds likes that have not finished.
                    setOnDismiss { _, _, _ -> likeSubscriptions.remove(somethingNewEntity.id) }
                }, { likeView.showLikeSomethingNew(true, somethingNewEntity) }, { likeView.showLikeSomethingNew(false, somethingNewEntity, it) })
        // The subscription is stored after subscribeWith returns, and only when it is non-null.
        subscription?.let { likeSubscriptions[somethingNewEntity.id ?: ""] = it }
    }

    override fun loadMoreSomethingNewList() {
        requestSomethingNewList(false, location)
    }

    private fun requestSomethingNewList(isRefresh: Boolean, entity: UserAddressEntity?, onProgressListener: OnProgressListener? = null) {
        // With no location there is nothing to query. A refresh reports the error as (true, false)
        // and a load-more as (false, true), and no request is made.
        if (entity == null) {
            // 经纬度为空
            view.showSomethingNewListField(isRefresh, !isRefresh, ApiException(getString(R.string.current_location_error)))
            return
        }

        val isLastEmpty = currentLocation == null
        // isDiff is null when there was no previous location, true when longitude or latitude
        // changed, and false only for the same point. willSubmitFirstPage below is therefore false
        // only for a load-more at an unchanged location.
        val isDiff = currentLocation?.let { !(it.longitude == entity.longitude && it.latitude == entity.latitude) }

        // 位置变化、首次请求或刷新时从第一页开始
        val willSubmitFirstPage = isDiff != false || (isLastEmpty || isRefresh)

        // Any earlier nearby request still running is cancelled, so an older page cannot arrive
        // after a newer one.
        if (listRequest?.isUnsubscribed == false) {
            listRequest?.unsubscribe()
        }

        // The location is saved before the request runs, so the next call compares against this
        // point even if the request fails.
        currentLocation = entity

        // Example: after page 3 has loaded at the same point, a load-more asks for page 4. After a
        // move, or on refresh, it asks for page 1, with 20 items per page.
        val intValue: Int = if (willSubmitFirstPage) 1 else currentPage + 1

        listRequest = model.getNearbySomethingNew(entity.longitude, entity.latitude, intValue, 20) // 查询附近数据
                .schedule(view)
                .schedule()
                .subscribeWith(onProgressListener, {
                    it?.let { data ->
                        view.showSomethingNewList(data) // 显示附近数据
                        // The page is taken from the server's pageInfo, and only on success, so a
                        // failed load-more asks for the same page again next time.
                        currentPage = data.pageInfo.pageNumber
                    }
                }, { view.showSomethingNewListField(willSubmitFirstPage, !willSubmitFirstPage, it) })
    }

    /**
     * Loads page 1 of a post's comments and records the returned page number under the post id,
     * which loadMoreSomethingNewCommentList reads.
     */
    override fun refreshSomethingNewCommentList(somethingNewId: String, onProgressListener: OnProgressListener?) {
        model
                .getSomethingNewReviewList(somethingNewId, 1, 20) // 请求某一条动态的评论
                .schedule()
                .schedule(commentListView)
                .doOnNext {
                    currentPageInSomethingNew[somethingNewId] = it.pageInfo.pageNumber
                } // 保存当前加载到第几页了
                .subscribeWith(onProgressListener, { detailView.showList(it) }, { detailView.showError(true, it) })
    }

    /**
     * Same flow as the post comment refresh, but for replies under a comment, keyed by the comment
     * id in the same page map.
     */
    override fun refreshCommentListInComment(commentId: String, onProgressListener: OnProgressListener?) {
        model
                .getCommentList(commentId, 1, 20)
                .schedule()
                .schedule(commentListView)
                .doOnNext {
                    currentPageInSomethingNew[commentId] = it.pageInfo.pageNumber
                } // 保存当前加载到第几页了
                .subscribeWith(onProgressListener, { commentDetailView.showList(it) }, { commentDetailView.showError(true, it) })
    }

    override fun commentSomethingNew(commentContent: String, somethingNew: SomethingNewEntity?, commentEntity: CommentEntity?, replyComment: CommentEntity?, onProgressListener: OnProgressListener?) {
        // A non-null commentEntity selects a reply to that comment. Otherwise the comment is
        // attached to the post itself.
        val isReply = commentEntity != null

        val request = if (!isReply) {

            // 给动态评论
            if (somethingNew?.id.isNullOrEmpty()) {
                // A post without an id is reported as a parse error and no request is sent.
                commentListView.showComment(false, isReply, null, DataParseException(getString(R.string.data_parse_error)))
                return
            }

            model
                    .comment(somethingNew?.id ?: "", commentContent)
                    .schedule()
                    .schedule(commentListView)
                    .doOnNext(NewCommentRequestFunc(somethingNew))
        } else {

            // 回复评论
            if (commentEntity?.userId.isNullOrEmpty() || commentEntity?.id.isNullOrEmpty()) {
                // A reply needs both the target comment's id and its userId, and is rejected the
                // same way if either is missing.
                commentListView.showComment(false, isReply, null, DataParseException(getString(R.string.data_parse_error)))
                return
            }

            // replyComment is passed to the model unchanged.
            model
                    .replyComment(commentEntity?.id ?: "", commentContent, replyComment)
                    .schedule()
                    .schedule(commentListView)
                    .doOnNext(AppendCommentAction<CommentEntity>(commentEntity))
        }

        // Both branches report through commentListView.showComment, with isReply telling the view
        // which kind of comment it got.
        request.subscribeWith(onProgressListener, { commentListView.showComment(true, isReply, it) }, { commentListView.showComment(false, isReply, null, it) })
    }

    override fun deleteMySomethingNew(somethingNewEntity: SomethingNewEntity, onProgressListener: OnProgressListener?) {
        // A null post id is sent as an empty string. Success and failure both hand back the same
        // entity so the view can tell which item they concern.
        model
                .deleteSomethingNew(somethingNewEntity.id ?: "")
                .schedule()
                .schedule(detailView)
                .subscribeWith(onProgressListener, { detailView.showDelete(true, somethingNewEntity) }, { detailView.showDelete(false, somethingNewEntity, it) })
    }

    override fun getSomethingNewDetail(somethingNewId: String, onProgressListener: OnProgressListener?) {
        // The result goes to detailView, and a failure passes null as the detail.
        model
                .getSomethingNewDetail(somethingNewId)
                .schedule()
                .schedule(view)
                .subscribeWith(onProgressListener, { detailView.showDetail(true, it) }, { detailView.showDetail(false, null, it) })
    }

    override fun loadMoreSomethingNewCommentList(somethingNewId: String) {
        // Example: with page 2 stored for this post, the next request is page 3. With nothing
        // stored, it is page 1.
        val currentPage = (currentPageInSomethingNew[somethingNewId] ?: 0) + 1
        model
                .getSomethingNewReviewList(somethingNewId, currentPage, 20)
                .schedule()
                .schedule(commentListView)
                .doOnNext {
                    currentPageInSomethingNew[somethingNewId] = it.pageInfo.pageNumber
                } // 保存当前加载到第几页了
                .subscribe({ detailView.showList(it) }, { detailView.showError(false, it) })
    }

    override fun likeCommentInSomethingNew(commentEntity: CommentEntity, onProgressListener: OnProgressListener?) {
        // Comment like keys are prefixed with "comment" so they cannot clash with post ids in the
        // shared like map.
        likeSubscriptions["comment${commentEntity.id}"]?.apply {
            if (!isUnsubscribed) {
                unsubscribe()
            }
        }

        val subscription = model
                .likeComment(commentEntity.id ?: "")
                .schedule()
                .schedule(view)
                .doOnNext(UpdateCommentLikeAction(commentEntity))
                .subscribeWith(createLoading {
                    setDelegate(onProgressListener)
                    setOnDismiss { _, _, _ -> likeSubscriptions.remove("comment${commentEntity.id}") }
                }, { commentListView.showLike(true, commentEntity) }, { commentListView.showLike(false, commentEntity, it) })
        // As with post likes, the entry stays until the loading wrapper is dismissed or a newer
        // like on the same comment cancels it.
        subscription?.let { likeSubscriptions["comment${commentEntity.id}"] = it }
    }

    override fun loadMoreCommentListInComment(commentId: String) {
        // 分页加载评论列表
        val currentPage = (currentPageInSomethingNew[commentId] ?: 0) + 1
        model
                .getCommentList(commentId, currentPage, 20)
                .schedule()
                .schedule(commentListView)
                .doOnNext { currentPageInSomethingNew[commentId] = it.pageInfo.pageNumber } // 更新当前的加载页码
                .subscribe({ commentDetailView.showList(it) }, { commentDetailView.showError(false, it) })
    }

}
