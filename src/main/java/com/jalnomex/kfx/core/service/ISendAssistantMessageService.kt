package com.jalnomex.kfx.core.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.jalnomex.kfx.core.model.entity.AssistanceEntity
import com.jalnomex.kfx.core.model.entity.ThumbUpCommentsEntity

/**
 * Puts the assistant messages at the head of the chat list (route /chat/change_chatlist_head):
 * the RxBus event code, the message type and the counter key go with each item.
 */
interface ISendAssistantMessageService : IProvider {

    fun sendActiveAddNotifiMessageToChatList(entity: AssistanceEntity, messageEventType: Int, messageType: Int, messageCount: String)

    fun sendAssistantMessageToChatList(entity: AssistanceEntity, messageEventType: Int, messageType: Int, messageCount: String)

    fun sendCommentsMessageToChatList(entity: ThumbUpCommentsEntity, messageEventType: Int, messageType: Int, messageCount: String)

    fun sendMessage(entity: AssistanceEntity, messageEventType: Int, messageType: Int, messageCount: String) =
            sendAssistantMessageToChatList(entity, messageEventType, messageType, messageCount)

    fun sendMessage(entity: ThumbUpCommentsEntity, messageEventType: Int, messageType: Int, messageCount: String) =
            sendCommentsMessageToChatList(entity, messageEventType, messageType, messageCount)

    fun created(entity: AssistanceEntity, messageEventType: Int, messageType: Int, messageCount: String) =
            sendActiveAddNotifiMessageToChatList(entity, messageEventType, messageType, messageCount)
}
