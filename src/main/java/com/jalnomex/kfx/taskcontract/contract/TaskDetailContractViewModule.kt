package com.jalnomex.kfx.taskcontract.contract

import dagger.Module

/**
 * Holds only the TaskDetailContract View, which is never reassigned.
 */
@Module
class TaskDetailContractViewModule(val view: TaskDetailContract.View)
