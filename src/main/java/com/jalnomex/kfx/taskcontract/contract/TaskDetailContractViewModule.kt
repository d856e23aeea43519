/*
 * Exposes the TaskDetailContract.View given at construction as an injectable Dagger binding.
 */
package com.jalnomex.kfx.taskcontract.contract

import dagger.Module
import dagger.Provides

@Module
class TaskDetailContractViewModule(val view: TaskDetailContract.View) {
    @Provides
    fun provideView(): TaskDetailContract.View = view
}
