/*
 * Turns assistant-style notifications into updates for the head of the chat list, and stores
 * nothing itself. Each of the three methods packs the message type, the entity's content and time,
 * and an unread count into a JsonObject. It then posts that object on RxBus under
 * messageEventType, so whatever subscribes to that event id receives the update.
 */
package com.easemob.easeui.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.app.userService
import com.jalnomex.kfx.core.model.entity.AssistanceEntity
import com.jalnomex.kfx.core.model.entity.ThumbUpCommentsEntity
import com.jalnomex.kfx.core.service.ISendAssistantMessageService
import com.jalnomex.kfx.core.util.loading.RxBus
import com.google.gson.JsonObject

@Route(path = "/chat/change_chatlist_head")
class SendAssitantMessageService : ISendAssistantMessageService {

    override fun init(context: Context?) {
    }

    /**
     * 获得到主动添加信息后，插入到会话列表头部
     */
    override fun sendActiveAddNotifiMessageToChatList(entity: AssistanceEntity, messageEventType: Int, messageType: Int, messageCount: String) {
        // All three methods use the keys messType, content, count and releaseTime, so receivers
        // can parse them the same way; only the entity fields behind content and releaseTime
        // differ.
        val userObject = JsonObject()
        messageType.apply {
            userObject.addProperty("messType", messageType)
            userObject.addProperty("content", entity.messageContent)
            // count comes from userService.countOf on the raw string and falls back to 0 when no
            // userService is available.
            userObject.addProperty("count", userService?.countOf(messageCount) ?: 0)
            userObject.addProperty("releaseTime", entity.getCreatedTime())
        }
        RxBus.getInstance().postWithPayload(messageEventType, userObject)
    }


    /**
     * 获得到活动助手消息后，插入到会话列表头部
     */
    override fun sendAssistantMessageToChatList(entity: AssistanceEntity, messageEventType: Int, messageType: Int, messageCount: String) {
        val userObject = JsonObject()
        messageType.apply {
            userObject.addProperty("messType", messageType)
            userObject.addProperty("content", entity.content)
            userObject.addProperty("count", userService?.countOf(messageCount) ?: 0)
            userObject.addProperty("releaseTime", entity.releaseTime)
        }
        RxBus.getInstance().postWithPayload(messageEventType, userObject)
    }

    /**
     * 获取到评论点赞消息后，插入到会话列表
     */
    override fun sendCommentsMessageToChatList(entity: ThumbUpCommentsEntity, messageEventType: Int, messageType: Int, messageCount: String) {
        val userObject = JsonObject()
        messageType.apply {
            userObject.addProperty("messType", messageType)
            userObject.addProperty("content", entity.content)
            userObject.addProperty("count", userService?.countOf(messageCount) ?: 0)
            userObject.addProperty("releaseTime", entity.createTime)
        }
        RxBus.getInstance().postWithPayload(messageEventType, userObject)
    }

}
