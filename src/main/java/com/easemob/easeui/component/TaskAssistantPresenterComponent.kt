/*
 * Dagger component assembling a TaskAssistantPresenter from the chat model module and the view
 * held by TaskAssistantViewModel.
 */
package com.easemob.easeui.component

import com.jalnomex.kfx.core.di.model.ChatModelModule
import com.easemob.easeui.presenter.TaskAssistantPresenter
import dagger.Component

@Component(modules = [ChatModelModule::class, TaskAssistantViewModel::class])
interface TaskAssistantPresenterComponent {
    val presenter: TaskAssistantPresenter
}
