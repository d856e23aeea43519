/*
 * Dagger module that hands out the group chat list view passed to its constructor.
 */
package com.jalnomex.kfx.community.contract

import dagger.Module
import dagger.Provides

/**
 * 群聊列表
 */
@Module
class GroupChatListContractViewModel(
        val view: GroupChatListContract.View
) {
    @Provides
    fun provideView(): GroupChatListContract.View = view
}
