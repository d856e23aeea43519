/*
 * Declares the two sides of the screen: the presenter takes requests to load a page or to mark an
 * entry read, and the view receives each outcome as a separate success or failure callback.
 */
package com.easemob.easeui.contract

import com.jalnomex.kfx.core.model.entity.AssistanceEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 活动消息: the invitations, and marking one (or, with the id AssistanceEntity.IS_READ, all of
 * them) read.
 */
interface ActiveAssistanceContract {

    interface View {
        fun getActiveListSuccess(commonListEntity: CommonListEntity<AssistanceEntity>)

        fun getActiveListFail(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable)

        fun readActiveAddActivtySuccess(isAllRead: Boolean, entity: AssistanceEntity)

        fun readActiveAddActivtyFail(throwable: Throwable)
    }

    interface presenter {
        fun readActiveAddActivty(entity: AssistanceEntity, messageType: String, listener: OnProgressListener)

        /**
         * uploadListener defaults to null, and overrides inherit that default, so callers may
         * leave it out.
         */
        fun getActiveList(page: Int, pageSize: Int, uploadListener: OnProgressListener? = null)
    }
}
