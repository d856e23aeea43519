/*
 * Pressenter fetches task assets and member assets and adds a task, and View receives each outcome
 * through its own success or failure callback.
 */
package com.jalnomex.kfx.taskcontract.contract

import com.jalnomex.kfx.core.model.entity.AddTaskEntity
import com.jalnomex.kfx.core.model.entity.ShareAssentEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface PurchaseTask {

    interface View {

        fun addTaskSuccess(entity: AddTaskEntity)
        fun getMemberAsset(entity: ShareAssentEntity)
        fun getTaskAssetsSuccess(amount: String)
        fun addTaskFail(e: Throwable)
        fun getMemberAssetFail(e: Throwable)
        fun getTaskAssetsFail(e: Throwable)

    }

    interface Pressenter {
        /**
         * taskAsset is nullable here and in addTask, so implementations must handle an absent
         * value.
         */
        fun getTaskAssets(taskAsset: String?)
        fun getMemberAsset()
        fun addTask(taskAsset: String?, listener: OnProgressListener)
    }

}
