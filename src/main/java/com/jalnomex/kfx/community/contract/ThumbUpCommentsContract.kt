package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.ThumbUpCommentsEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 点赞评论消息: the likes and comments on my posts and activities.
 */
interface ThumbUpCommentsContract {

    interface View {
        fun pointAndReviewListSuccess(commonListEntity: CommonListEntity<ThumbUpCommentsEntity>)

        fun pointAndReviewListFail(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable)

        /**
         * [isAllRead]: every message was marked read, not just [entity].
         */
        fun readOperationStatusSuccess(isAllRead: Boolean, entity: ThumbUpCommentsEntity)

        fun readOperationStatusFail(throwable: Throwable)

        fun deleteLldzpMessageDetailSuccess(entity: ThumbUpCommentsEntity)

        fun deleteLldzpMessageDetailFail(throwable: Throwable)
    }

    interface Presenter {
        fun pointAndReviewList(page: Int, pageSize: Int, uploadListener: OnProgressListener? = null)

        /**
         * Deletes the message; an entity whose id is AssistanceEntity.IS_READ marks them all read.
         */
        fun deleteLldzpMessageDetail(entity: ThumbUpCommentsEntity, listener: OnProgressListener)

        fun readOperationStatus(entity: ThumbUpCommentsEntity, listener: OnProgressListener)
    }
}
