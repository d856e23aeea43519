package com.jalnomex.kfx.taskcontract.contract

import a.g_2

/**
 * Holds only the TaskDetailContract View, which is never reassigned.
 */
@g_2
class TaskDetailContractViewModule(val view: TaskDetailContract.View)
