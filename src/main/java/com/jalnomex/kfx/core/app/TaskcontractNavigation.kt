package com.jalnomex.kfx.core.app

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.model.entity.TaskEntityV2

/**
 * Opens the screens of the task module (tasks, demands, task records) by their router paths. A
 * task's detail page reads "requireId"; a demand's detail page reads the DemandEntity stored under
 * its class name (only its id is needed); the post-demand page reads EXTRA_PAGE_TYPE,
 * EXTRA_TASK_ID and EXTRA_CHECK_DEMAND_LEFT_COUNT.
 */

/** The detail of a task shown on the map. */
fun Context.openTaskDetail(task: TaskEntityV2) = openTaskDetail(task.requireId, null)

/** The detail of the task on the demand [requireId], as seen by the user [userId]. */
fun Context.openTaskDetail(requireId: String?, @Suppress("UNUSED_PARAMETER") userId: String?) {
    ARouter.getInstance().build("/task_contract/task_detail")
            .withString("requireId", requireId)
            .navigation(this)
}

/** The detail of a task I took. */
fun Context.openRequireDetail(requireId: String) = openTaskDetail(requireId, null)

/** A task's detail by its demand id, from a push message (news of a demand). */
fun Context.openDetail(requireId: String) = openTaskDetail(requireId, null)

/** The detail of one of my demands. */
fun Context.startDemandDetail(demand: DemandEntity) {
    ARouter.getInstance().build("/task_contract/demand_detail")
            .withParcelable(DemandEntity::class.java.name, demand)
            .navigation(this)
}

fun Context.openDemand(demand: DemandEntity) = startDemandDetail(demand)

fun Context.openDemandById(id: String) = startDemandDetail(DemandEntity().apply { this.id = id })

/** A demand's detail, from a push message (demand posted or deleted). */
fun Context.openDemandDetail(demand: DemandEntity) = startDemandDetail(demand)

/** Edits my demand [id] (the post-demand page in edit mode). */
fun Context.startDemandById(id: String?) {
    ARouter.getInstance().build("/task_contract/contract_substance")
            .withString("EXTRA_PAGE_TYPE", "SUBSTANCE_TYPE_EDIT")
            .withString("EXTRA_TASK_ID", id)
            .navigation(this)
}

/**
 * Opens the page to post a demand; with [checkLeftCount] the router first asks whether the user
 * may post one more today (PostDemandInterceptor).
 */
fun Context.handleRetry(checkLeftCount: Boolean) {
    ARouter.getInstance().build("/task_contract/contract_substance")
            .withString("EXTRA_PAGE_TYPE", "SUBSTANCE_TYPE_NEW")
            .withBoolean("EXTRA_CHECK_DEMAND_LEFT_COUNT", checkLeftCount)
            .navigation(this)
}

/** My demands that ended (finished, expired or stopped). */
fun Context.openFinishedDemands() {
    ARouter.getInstance().build("/task_contract/main_need_list_two").navigation(this)
}

/** The ledger of my task assets. */
fun Context.openPropertyDetail() {
    ARouter.getInstance().build("/task_contract/property_detail").navigation(this)
}

/** Rolling task assets out. */
fun Context.openOutContractProperty() {
    ARouter.getInstance().build("/task_contract/out_contract_property").navigation(this)
}

/** My running tasks stacked by place. */
fun Context.startTaskOverlay() {
    ARouter.getInstance().build("/task_contract/task_overlay").navigation(this)
}

/** A task record list: [type] is one of the TaskRecordType names (TASK_RECORD_TYPE_*). */
fun Context.startTaskRecord(@TaskRecordType type: String) {
    ARouter.getInstance().build("/task_contract/task_record")
            .withString("EXTRA_TASK_RECORD_TYPE", type)
            .navigation(this)
}

/** My task centre. */
fun Context.toTaskCenter() {
    ARouter.getInstance().build("/task_contract/main_task").navigation(this)
}

/** My demands. */
fun Context.toDemand() {
    ARouter.getInstance().build("/task_contract/main_need_list")
            .withString("EXTRA_PAGE_TYPE", "DEMAND_LIST_TYPE_ALL")
            .navigation(this)
}

/** The tasks done on my demands that wait for my confirmation. */
fun Context.toConfirm() {
    ARouter.getInstance().build("/task_contract/await_task").navigation(this)
}
