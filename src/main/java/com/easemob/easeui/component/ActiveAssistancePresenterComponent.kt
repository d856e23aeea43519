/*
 * Dagger component that builds an ActiveAssistancePresenter from the chat model module plus the
 * view held by ActiveAssistanceViewModel.
 */
package com.easemob.easeui.component

import com.jalnomex.kfx.core.di.model.ChatModelModule
import com.easemob.easeui.presenter.ActiveAssistancePresenter
import dagger.Component

@Component(modules = [ChatModelModule::class, ActiveAssistanceViewModel::class])
interface ActiveAssistancePresenterComponent {
    val presenter: ActiveAssistancePresenter
}
