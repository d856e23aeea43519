package com.jalnomex.kfx.core.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.jalnomex.kfx.core.model.entity.ChatEntity

/**
 * The chat list kept for the messages tab, offered at route /chat/login_easemob: chats added or
 * updated, and the unread counters of the assistant headers.
 */
interface IEmService : IProvider {

    fun addChats(chats: List<ChatEntity>)

    fun updateChatList(chats: List<ChatEntity>)

    fun setCount(key: String, count: Int)

    fun reduceCount(key: String, count: Int)
}
