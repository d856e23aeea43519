/*
 * Dagger component whose presenter property yields a GroupInfoV2Presenter wired with
 * GroupInfoV2ContractViewModel's view and GroupChatModelModule.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.GroupInfoV2Presenter
import com.jalnomex.kfx.core.di.model.GroupChatModelModule
import dagger.Component

@Component(modules = [(GroupInfoV2ContractViewModel::class), (GroupChatModelModule::class)])
interface GroupInfoV2PresenterComponent {
    val presenter: GroupInfoV2Presenter
}
