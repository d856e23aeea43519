/*
 * Declares the view callbacks and presenter calls for loading a paged main task list and
 * abandoning a task.
 */
package com.jalnomex.kfx.taskcontract.contract

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface MianTaskList {

  interface View {

    fun getMainTaskListSuccess(commonListEntity: CommonListEntity<TaskEntityV2>)

    /**
     * Failure reports the page, refresh and more-pages flags alongside the error.
     */
    fun getMainTaskListFail(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable)

    fun abandonedTaskSuccess()

    fun abandonedTaskFail(throwable: Throwable)
  }

  interface Pressenter {
    /**
     * uploadListener defaults to null and may be omitted.
     */
    fun getMainTaskList(status: String?, page: Int, pageSize: Int, uploadListener: OnProgressListener? = null)

    fun abandonedTask(requireId: String?, onProgressListener: OnProgressListener)
  }
}
