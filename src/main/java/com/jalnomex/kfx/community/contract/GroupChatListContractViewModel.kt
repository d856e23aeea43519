package com.jalnomex.kfx.community.contract

import dagger.Module

/**
 * 群聊列表
 */
@Module
class GroupChatListContractViewModel(
        val view: GroupChatListContract.View
)
