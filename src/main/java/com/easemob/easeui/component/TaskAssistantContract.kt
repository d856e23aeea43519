/*
 * Pairs a task-assistant screen with its presenter. Each presenter call is answered on View by a
 * matching success or failure callback. Reading a message and deleting one take an
 * OnProgressListener, while loading the list may omit it.
 */
package com.easemob.easeui.component

import com.jalnomex.kfx.core.model.entity.AssistanceEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 任务助手: the list, marking one message (or, with the id AssistanceEntity.IS_READ, all of them)
 * read, and deleting a message.
 */
interface TaskAssistantContract {

    interface View {
        fun getTaskAssistantListSuccess(commonListEntity: CommonListEntity<AssistanceEntity>)

        /**
         * The failure callback also gets back the page, refresh and has-more values together with
         * the error.
         */
        fun getTaskAssistantListFail(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable)

        fun readOperationStatusSuccess(isAllRead: Boolean, entity: AssistanceEntity)

        fun readOperationStatusFail(throwable: Throwable)

        fun deleteAssistantDetailSuccess(entity: AssistanceEntity)

        fun deleteAssistantDetailFail(throwable: Throwable)
    }

    interface presenter {
        fun readOperationStatus(entity: AssistanceEntity, listener: OnProgressListener)

        fun deleteAssistantDetail(entity: AssistanceEntity, listener: OnProgressListener)

        /**
         * uploadListener defaults to null, so Kotlin callers can leave it out.
         */
        fun getTaskAssistantList(page: Int, pageSize: Int, uploadListener: OnProgressListener? = null)
    }
}
