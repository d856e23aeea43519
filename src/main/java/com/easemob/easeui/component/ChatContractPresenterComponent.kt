/*
 * Dagger component exposing a ChatPresenter, built from the chat view module plus the account and
 * group-chat model modules.
 */
package com.easemob.easeui.component

import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.di.model.GroupChatModelModule
import com.easemob.easeui.presenter.ChatPresenter
import dagger.Component

@Component(
    modules = [
        ChatContractViewModel::class,
        AccountModelModule::class,
        GroupChatModelModule::class
    ]
)
interface ChatContractPresenterComponent {
    val presenter: ChatPresenter
}
