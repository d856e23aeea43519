package com.jalnomex.kfx.taskcontract.contract

import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 任务详情: a task (someone's demand) shown to the user who may take it, and the guide to its place
 * where the user completes it.
 */
interface TaskDetailContract {

    interface View {

        fun showTaskDetail(task: TaskEntityV2)

        fun showError(throwable: Throwable)

        /**
         * The task is taken: its status and countdown are set on it.
         */
        fun showTaskReceived(task: TaskEntityV2)

        fun showTaskReceivedError(throwable: Throwable)

        /**
         * The task is reported done on site.
         */
        fun showTaskCompleted(task: TaskEntityV2)

        fun showTaskCompletedError(throwable: Throwable)
    }

    interface Presenter {

        fun getTaskDetail(requireId: String, onProgressListener: OnProgressListener)

        /**
         * Takes the task, only when the user stands near enough to it.
         */
        fun receiveTask(entityV2: TaskEntityV2?, onProgressListener: OnProgressListener)

        /**
         * Reports the task done at the user's current place.
         */
        fun completeTask(entityV2: TaskEntityV2?, onProgressListener: OnProgressListener)
    }
}
