/*
 * Turns each activity action into an Rx request on ActivityModel and reports both success and
 * failure to one of seven injected views. Every chain is wrapped first in RxUtils.bindView with
 * the view that receives it, then in RxUtils.withProgress with the caller's listener, and only
 * then subscribed. State kept between calls is the saved location and the last page number of each
 * paged list. loadActivityList needs saveLocation to have run first, and load-more calls ask for
 * one past the stored page. Activity types are stored through CacheModel under one fixed key and
 * served from it before the network.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.ActivityContract
import com.jalnomex.kfx.core.model.api.ActivityModel
import com.jalnomex.kfx.core.model.api.CacheModel
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.AppendInfo
import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.model.error.ApiException
import com.jalnomex.kfx.core.model.error.DataParseException
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.getJsonStr
import com.jalnomex.kfx.core.util.getString
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.parseJson
import rx.Observable
import java.util.SortedMap
import java.util.TreeMap
import javax.inject.Inject

/**
 * 邻里活动 presenter: nearby lists by type, detail, comments, likes, members and sign-up.
 */
class ActivityPresenter @Inject constructor(
        private val appendInfoView: ActivityContract.AppendInfoView,
        private val detailView: ActivityContract.DetailView,
        private val commentDetailView: ActivityContract.CommentDetailView,
        private val commentView: ActivityContract.CommentView,
        private val likeView: ActivityContract.LikeView,
        private val listView: ActivityContract.ListView,
        private val memberListView: ActivityContract.MemberListView,
        private val cacheModel: CacheModel,
        private val model: ActivityModel
) : BasePresenter(), ActivityContract.Presenter {

    /**
     * Stays null until saveLocation is called, and while it is null loadActivityList sends no
     * request.
     */
    private var location: UserAddressEntity? = null

    /** The last page each list (by key) got; the next load-more asks for the one after. */
    private val listPages = HashMap<Int, Int>()
    /**
     * These are the last member page and the last comment page loaded. Each is set from the page
     * number in the server's reply, not from the page that was asked for.
     */
    private var memberPage = 0
    private var commentPage = 0

    override fun getLocation(): UserAddressEntity? = location

    override fun saveLocation(location: UserAddressEntity) {
        this.location = location
    }

    /**
     * Initial data is only the activity types; lists are loaded by their own calls.
     */
    override fun initData(onProgressListener: OnProgressListener?) = loadActivityTypes(onProgressListener)

    override fun loadActivityTypes(onProgressListener: OnProgressListener?) {
        // The types last fetched are shown at once from the cache; the fresh ones follow.
        val cached: Observable<SortedMap<String, String>> = cacheModel.getCache(TYPES_CACHE_KEY, emptyMap()).map {
            // The TreeMap keeps the types sorted by key, whatever order the stored JSON had.
            TreeMap(it?.response?.parseJson<MutableMap<String, String>>() ?: emptyMap<String, String>()) as SortedMap<String, String>
        }.onErrorReturn { TreeMap() }.filter { it.isNotEmpty() }
        val fresh = model.getActivityTypeMap().doOnNext {
            // The fresh map is written back to the cache before it is emitted, so the next call
            // can show it at once.
            cacheModel.cacheRequest(TYPES_CACHE_KEY, emptyMap(), it.getJsonStr())
        }
        // concat only subscribes to the network request after the cached stream completes. The
        // view can therefore get showActivityTypes twice, cache first. A network error after a
        // cached emission still reaches the error callback.
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(Observable.concat(cached, fresh)), listView), onProgressListener)
                .subscribe({ listView.showActivityTypes(it, true) }, { listView.showActivityTypes(null, false, it) })
    }

    override fun loadActivityList(key: Int, activityType: String?, isRefresh: Boolean, onProgressListener: OnProgressListener?) {
        val place = location
        if (place == null) {
            // The second flag is the inverse of isRefresh, as in the network failure path below.
            listView.showActivityListField(key, isRefresh, !isRefresh, ApiException(getString(R.string.current_location_error)))
            return
        }
        // A refresh always asks for page 1. Load-more adds one to the page stored for this key: no
        // entry gives 0 + 1 = 1, and a stored 3 gives 4. Each key pages on its own.
        val page = if (isRefresh) 1 else (listPages[key] ?: 0) + 1
        RxUtils.withProgress(RxUtils.bindView(model.getActivityNearBy(place.latitude, place.longitude, activityType, page, PAGE_SIZE), listView), onProgressListener)
                .subscribe({
                    // The page is stored only on success, so a failed load-more asks for the same
                    // page again next time.
                    listPages[key] = it.pageInfo.pageNumber
                    listView.showActivityList(key, it)
                }, { listView.showActivityListField(key, isRefresh, !isRefresh, it) })
    }

    override fun loadMemberList(isLoadMore: Boolean, activityId: String, onProgressListener: OnProgressListener?) {
        // Without load-more the member list restarts at page 1; with it, the page is the last
        // stored page plus one.
        val page = if (isLoadMore) memberPage + 1 else 1
        RxUtils.withProgress(RxUtils.bindView(model.getMemberListInActivity(activityId, page, PAGE_SIZE), memberListView), onProgressListener)
                .subscribe({
                    memberPage = it.pageInfo.pageNumber
                    memberListView.showActivityMemberList(it)
                }, { memberListView.showActivityMemberListField(!isLoadMore, it) })
    }

    override fun getActivityDetail(activityId: String, onProgressListener: OnProgressListener?) {
        RxUtils.withProgress(RxUtils.bindView(model.getActivityDetail(activityId), detailView), onProgressListener)
                .subscribe({ detailView.showActivityDetail(true, it) }, { detailView.showActivityDetail(false, null, it) })
    }

    override fun deleteActivity(activityId: String, onProgressListener: OnProgressListener?) {
        RxUtils.withProgress(RxUtils.bindView(model.deleteActivity(activityId), detailView), onProgressListener)
                .subscribe({ detailView.showDeleteActivity(true) }, { detailView.showDeleteActivity(false, it) })
    }

    override fun likeActivity(entity: ActivityEntity, onProgressListener: OnProgressListener?) {
        // A null id is sent as an empty string. UpdateActivityLikeAction runs on the result before
        // showLike, so the view gets the entity after that action; on error the action does not
        // run.
        RxUtils.withProgress(RxUtils.bindView(model.likeActivity(entity.id ?: ""), likeView), onProgressListener)
                .doOnNext(UpdateActivityLikeAction(entity))
                .subscribe({ likeView.showLike(true, entity) }, { likeView.showLike(false, entity, it) })
    }

    override fun loadCommentList(activityId: String, isRefresh: Boolean, onProgressListener: OnProgressListener?) {
        // Refresh restarts at page 1; otherwise the page is one past the last page stored from a
        // reply.
        val page = if (isRefresh) 1 else commentPage + 1
        RxUtils.withProgress(RxUtils.bindView(model.getCommentListInActivity(activityId, page, PAGE_SIZE), commentView), onProgressListener)
                .subscribe({
                    commentPage = it.pageInfo.pageNumber
                    commentView.showCommentList(isRefresh, it)
                }, { commentView.showCommentList(isRefresh, null, it) })
    }

    override fun comment(content: String, activity: ActivityEntity?, comment: CommentEntity?, replyComment: CommentEntity?, onProgressListener: OnProgressListener?) {
        // Whether this is a reply depends only on comment being non-null; replyComment is only
        // passed along to the model.
        val isReply = comment != null
        // Checked before any request, so blank text such as "  " is refused with the input_content
        // message and nothing is sent.
        if (content.isBlank()) {
            commentView.showComment(false, isReply, null, ApiException(getString(R.string.input_content)))
            return
        }
        val request = if (!isReply) {
            // A comment on the activity itself needs the activity's id; a null or empty id is
            // reported as a parse error.
            if (activity?.id.isNullOrEmpty()) {
                commentView.showComment(false, isReply, null, DataParseException(getString(R.string.data_parse_error)))
                return
            }
            // IncrementReviewCountAction is applied to the activity on success, before showComment
            // runs.
            model.commentActivity(activity?.id ?: "", content).doOnNext(IncrementReviewCountAction<CommentEntity>(activity))
        } else {
            // A reply needs both the user id and the id of the comment it answers, although only
            // the id is sent.
            if (comment?.userId.isNullOrEmpty() || comment?.id.isNullOrEmpty()) {
                commentView.showComment(false, isReply, null, DataParseException(getString(R.string.data_parse_error)))
                return
            }
            model.commentCommentInActivity(comment?.id ?: "", content, replyComment).doOnNext(AppendCommentAction<CommentEntity>(comment))
        }
        // Both branches share one subscription, so the request only starts here and the view gets
        // a single outcome carrying isReply.
        RxUtils.withProgress(RxUtils.bindView(request, commentView), onProgressListener)
                .subscribe({ commentView.showComment(true, isReply, it) }, { commentView.showComment(false, isReply, null, it) })
    }

    override fun likeComment(comment: CommentEntity, onProgressListener: OnProgressListener?) {
        // A null comment id is sent as an empty string. UpdateCommentLikeAction updates the
        // comment before showLikeComment on success.
        RxUtils.withProgress(RxUtils.bindView(model.likeCommentInActivity(comment.id ?: ""), commentDetailView), onProgressListener)
                .doOnNext(UpdateCommentLikeAction(comment))
                .subscribe({ commentDetailView.showLikeComment(true, comment) }, { commentDetailView.showLikeComment(false, comment, it) })
    }

    override fun signUp(activity: ActivityEntity, info: AppendInfo, userName: String?, mobile: String?, qq: String?, weChat: String?, onProgressListener: OnProgressListener?) {
        // The checks run in order, so when both the building and the name are missing,
        // select_your_community is reported. Zero means nothing is missing, since Android resource
        // ids are never 0.
        val missing = when {
            info.buildingId.isNullOrEmpty() -> R.string.select_your_community
            userName.isNullOrBlank() -> R.string.name_default_hint
            else -> 0
        }
        if (missing != 0) {
            appendInfoView.showSignUp(false, null, ApiException(getString(missing)))
            return
        }
        // The member's own mobile is used unless another one is given.
        val request = UserSession.getUser().take(1).flatMap { user ->
            model.applyActivity(info.lon, info.lat, activity.id ?: "",
                    info.province ?: "", info.city ?: "", info.district, info.communityName ?: "",
                    info.buildingId ?: "", userName ?: "", if (mobile.isNullOrBlank()) user?.mobile ?: "" else mobile, qq, weChat)
        }
        // getUser().take(1) uses only the first user emitted, so the application is sent once. A
        // blank mobile falls back to that user's mobile, or to an empty string when the user is
        // null. SetSignUpAction runs on success before showSignUp.
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(request), appendInfoView), onProgressListener)
                .doOnNext(SetSignUpAction<Any?>(activity))
                .subscribe({ appendInfoView.showSignUp(true, it) }, { appendInfoView.showSignUp(false, null, it) })
    }

    override fun getApplyDetail(activityId: String, userId: String, onProgressListener: OnProgressListener?) {
        // The result goes to the same sign-up view, through showApplyDetail.
        RxUtils.withProgress(RxUtils.bindView(model.getApplyDetail(activityId, userId), appendInfoView), onProgressListener)
                .subscribe({ appendInfoView.showApplyDetail(true, it) }, { appendInfoView.showApplyDetail(false, null, it) })
    }

    companion object {
        /**
         * All paged requests (activity lists, members and comments) ask for this many items per
         * page.
         */
        private const val PAGE_SIZE = 20
        /**
         * This cache key is both read and written by loadActivityTypes, with an empty parameter
         * map on both sides, so they match.
         */
        private const val TYPES_CACHE_KEY = "getActivityTypeMap"
    }
}
