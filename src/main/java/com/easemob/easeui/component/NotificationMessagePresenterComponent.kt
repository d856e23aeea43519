/*
 * Dagger component assembling a NotificationMessagePresenter from the chat model module and the
 * view held by NotificationMessageViewModel.
 */
package com.easemob.easeui.component

import com.jalnomex.kfx.core.di.model.ChatModelModule
import com.easemob.easeui.presenter.NotificationMessagePresenter
import dagger.Component

@Component(
    modules = [ChatModelModule::class, NotificationMessageViewModel::class]
)
interface NotificationMessagePresenterComponent {
    val presenter: NotificationMessagePresenter
}
