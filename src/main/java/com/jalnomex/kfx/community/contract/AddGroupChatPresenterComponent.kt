/*
 * Dagger component that builds AddGroupChatPresenter, with the view from
 * AddGroupChatContractViewModel and group-chat model bindings from GroupChatModelModule.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.AddGroupChatPresenter
import com.jalnomex.kfx.core.di.model.GroupChatModelModule
import dagger.Component

@Component(modules = [AddGroupChatContractViewModel::class, GroupChatModelModule::class])
interface AddGroupChatPresenterComponent {
    val presenter: AddGroupChatPresenter
}
