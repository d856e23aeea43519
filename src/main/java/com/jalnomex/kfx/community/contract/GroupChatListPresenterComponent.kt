/*
 * Dagger component whose presenter property yields a GroupChatListPresenter wired with
 * GroupChatListContractViewModel's view and GroupChatModelModule.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.GroupChatListPresenter
import com.jalnomex.kfx.core.di.model.GroupChatModelModule
import dagger.Component

/**
 * 群聊列表
 */
@Component(modules = [(GroupChatListContractViewModel::class), (GroupChatModelModule::class)])
interface GroupChatListPresenterComponent {
    val presenter: GroupChatListPresenter
}
