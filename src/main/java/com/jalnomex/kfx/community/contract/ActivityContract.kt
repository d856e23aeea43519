package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.AppendInfo
import com.jalnomex.kfx.core.model.entity.CommentEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.google.gson.JsonObject
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 邻里活动: the nearby lists by type, an activity's detail with its comments and likes, its members
 * and the information they added when they signed up.
 */
interface ActivityContract {

    /**
     * 附近活动: one list per activity type, keyed by the type's id (0 for all types).
     */
    interface ListView {
        fun showActivityList(key: Int, data: CommonListEntity<ActivityEntity>)

        fun showActivityListField(key: Int, isRefresh: Boolean, hasMore: Boolean, throwable: Throwable?)

        /**
         * The types as id to name, sorted by id.
         */
        fun showActivityTypes(activityType: Map<String, String>?, isSuccess: Boolean, throwable: Throwable? = null)
    }

    /**
     * 活动成员
     */
    interface MemberListView {
        fun showActivityMemberList(memberList: CommonListEntity<JsonObject>?)

        fun showActivityMemberListField(isRefresh: Boolean, throwable: Throwable)
    }

    /**
     * 活动详情
     */
    interface DetailView {
        fun showActivityDetail(isSuccess: Boolean, entity: ActivityEntity?, throwable: Throwable? = null)

        fun showDeleteActivity(isSuccess: Boolean, throwable: Throwable? = null)
    }

    /**
     * 活动的评论列表, and a comment written on the activity or a reply to one of its comments
     */
    interface CommentView {
        fun showCommentList(isRefresh: Boolean, list: CommonListEntity<CommentEntity>?, throwable: Throwable? = null)

        fun showComment(isSuccess: Boolean, isReply: Boolean, comment: CommentEntity?, throwable: Throwable? = null)
    }

    /**
     * 评论的点赞
     */
    interface CommentDetailView {
        fun showLikeComment(isSuccess: Boolean, comment: CommentEntity, throwable: Throwable? = null)
    }

    /**
     * 活动的点赞
     */
    interface LikeView {
        fun showLike(isSuccess: Boolean, entity: ActivityEntity, throwable: Throwable? = null)
    }

    /**
     * 报名: the information a member adds when signing up, and reading it back
     */
    interface AppendInfoView {
        fun showSignUp(isSuccess: Boolean, member: JsonObject?, throwable: Throwable? = null)

        fun showApplyDetail(isSuccess: Boolean, detail: JsonObject?, throwable: Throwable? = null)
    }

    interface Presenter {
        /**
         * The place the lists are near; null before one is located or picked.
         */
        fun getLocation(): UserAddressEntity?

        fun saveLocation(location: UserAddressEntity)

        /**
         * Loads the activity types (ListView.showActivityTypes); the lists follow per type.
         */
        fun initData(onProgressListener: OnProgressListener? = null)

        fun loadActivityTypes(onProgressListener: OnProgressListener? = null)

        /**
         * First page (isRefresh) or next page of the activities of one type near the location.
         */
        fun loadActivityList(key: Int, activityType: String?, isRefresh: Boolean, onProgressListener: OnProgressListener? = null)

        /**
         * First page or next page (isLoadMore) of an activity's members.
         */
        fun loadMemberList(isLoadMore: Boolean, activityId: String, onProgressListener: OnProgressListener? = null)

        fun getActivityDetail(activityId: String, onProgressListener: OnProgressListener? = null)

        fun deleteActivity(activityId: String, onProgressListener: OnProgressListener? = null)

        fun likeActivity(entity: ActivityEntity, onProgressListener: OnProgressListener? = null)

        fun loadCommentList(activityId: String, isRefresh: Boolean, onProgressListener: OnProgressListener? = null)

        /**
         * Comments on [activity], or replies to [comment] (to [replyComment] inside its thread).
         */
        fun comment(content: String, activity: ActivityEntity?, comment: CommentEntity? = null, replyComment: CommentEntity? = null, onProgressListener: OnProgressListener? = null)

        fun likeComment(comment: CommentEntity, onProgressListener: OnProgressListener? = null)

        /**
         * 报名 with the added information (where the member lives and how to reach them).
         */
        fun signUp(activity: ActivityEntity, info: AppendInfo, userName: String?, mobile: String?, qq: String?, weChat: String?, onProgressListener: OnProgressListener? = null)

        fun getApplyDetail(activityId: String, userId: String, onProgressListener: OnProgressListener? = null)
    }
}
