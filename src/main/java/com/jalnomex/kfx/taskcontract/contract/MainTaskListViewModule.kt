/*
 * Binds the task-list view passed at construction into the Dagger graph.
 */
package com.jalnomex.kfx.taskcontract.contract

import dagger.Module
import dagger.Provides

@Module
class MainTaskListViewModule(val view: MianTaskList.View) {
    @Provides
    fun provideView(): MianTaskList.View = view
}
