/*
 * Dagger component that builds SelecterLinkManPresenter from the view module plus the group chat
 * and friend model modules.
 */
package com.jalnomex.kfx.community.contract

import dagger.Component
import com.jalnomex.kfx.community.presenter.SelecterLinkManPresenter
import com.jalnomex.kfx.core.di.model.FriendModelModule
import com.jalnomex.kfx.core.di.model.GroupChatModelModule

@Component(
    modules = [
        SelecterLinkManContractViewModel::class, GroupChatModelModule::class, FriendModelModule::class
    ]
)
/**
 * The view module needs a constructor argument, so it is supplied when the component is built.
 */
interface SelecterLinkManContractComponent {

    val presenter: SelecterLinkManPresenter
}
