/*
 * Has the same shape as ActiveAssistanceContract, with the list calls named for notices, while the
 * read request and its two callbacks keep identical names and parameters.
 */
package com.easemob.easeui.contract

import com.jalnomex.kfx.core.model.entity.AssistanceEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 系统通知: the notices, and marking one (or, with the id AssistanceEntity.IS_READ, all of them)
 * read.
 */
interface NotificationMessageContract {

    interface View {
        fun getNoticeListSuccess(commonListEntity: CommonListEntity<AssistanceEntity>)

        fun getNoticeListFail(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable)

        fun readActiveAddActivtySuccess(isAllRead: Boolean, entity: AssistanceEntity)

        fun readActiveAddActivtyFail(throwable: Throwable)
    }

    interface presenter {
        fun readActiveAddActivty(entity: AssistanceEntity, messageType: String, listener: OnProgressListener)

        /**
         * uploadListener defaults to null, and any override inherits that default, so a caller may
         * leave progress reporting out.
         */
        fun getNoticeList(page: Int, pageSize: Int, uploadListener: OnProgressListener? = null)
    }
}
