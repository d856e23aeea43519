/*
 * Dagger module that provides a caller-supplied TaskAssistantContract.View to the task-assistant
 * presenter graph.
 */
package com.easemob.easeui.component

import dagger.Module
import dagger.Provides

@Module
class TaskAssistantViewModel(val view: TaskAssistantContract.View) {
    @Provides
    fun provideView(): TaskAssistantContract.View = view
}
