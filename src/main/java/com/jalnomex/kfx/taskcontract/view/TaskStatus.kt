package com.jalnomex.kfx.taskcontract.view

/**
 * 任务状态
 */
const val TASK_STATUS_RECEIVE = "0"// 0：已发单 待接单

/**
 * Statuses are string codes, so compare them as text, not numbers.
 */
const val TASK_STATUS_COMFIRM = "2"// 2：已接单 进行中

const val TASK_STATUS_COMPLETE = "3"// 3：执行完成

const val TASK_STATUS_FREEZE = "4"// 4：冻结

const val TASK_STATUS_OVER_DATE = "5"// 5：已过期
