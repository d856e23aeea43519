/*
 * Routed implementation of IMChatMessageService that forwards chat actions to the EMClient SDK. It
 * can delete a conversation, block or unblock a group's messages, and send a command message to
 * each user in a comma-separated list. After sending, any object that is not a friend is also
 * added to the local chat list through emService.
 */
package com.easemob.easeui.service

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.app.emService
import com.jalnomex.kfx.core.model.entity.ChatEntity
import com.jalnomex.kfx.core.service.IMChatMessageService
import com.jalnomex.kfx.core.util.UserSession
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.exceptions.HyphenateException

@Route(path = "/chat/chat_message")
class ChatMessageService : IMChatMessageService {
    override fun init(context: Context) {
    }

    /**
     * An empty emId is ignored; otherwise the flag is passed unchanged as the second
     * deleteConversation argument.
     */
    override fun deleteChatMessage(emId: String, unSaveMessage: Boolean) {
        if (!TextUtils.isEmpty(emId)) {
            EMClient.getInstance()?.chatManager()?.deleteConversation(emId, unSaveMessage)
        }
    }

    @Throws(HyphenateException::class)
    override fun noMessageDisturbing(emId: String, noMessageDisturbing: Boolean) {
        if (!TextUtils.isEmpty(emId)) {
            // true blocks the group's messages and false unblocks them; SDK failures reach the
            // caller as HyphenateException.
            if (noMessageDisturbing) {
                //屏蔽消息
                EMClient.getInstance()?.groupManager()?.blockGroupMessage(emId)
            } else {
                //解除消息
                EMClient.getInstance()?.groupManager()?.unblockGroupMessage(emId)
            }
        }
    }

    override fun sendChatInfoCmdMessage(action: String?, objectType: String?, objectId: String?, imId: String?, avatar: String?, nickName: String?, userList: String?) {
        // action and objectType are not checked and may be null; if any of the other five is
        // empty, nothing is sent or stored.
        if (!TextUtils.isEmpty(objectId) && !TextUtils.isEmpty(imId) && !TextUtils.isEmpty(avatar) && !TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(userList)) {
            // Each recipient gets its own CMD message, so userList "u1,u2" sends two messages with
            // identical attributes.
            userList?.split(",")?.forEach {
                val message = EMMessage.createSendMessage(EMMessage.Type.CMD)
                //设置自定义事件
                val cmdBody = EMCmdMessageBody(action)
                message.addBody(cmdBody)
                message.from = UserSession.getUserId()
                message.to = it
                message.setAttribute("objectType", objectType)
                message.setAttribute("id", objectId)
                message.setAttribute("imId", imId)
                message.setAttribute("avatar", avatar)
                message.setAttribute("nick", nickName)
                EMClient.getInstance()?.chatManager()?.sendMessage(message)
            }
            //添加到本地会话列表
            if (objectType != "goodfriend") {
                val chat = ChatEntity()
                chat.id = imId
                chat.objectType = objectType
                chat.objectId = objectId
                chat.imGroupId = imId
                chat.icon = avatar
                chat.name = nickName
                emService?.updateChatList(listOf(chat))
            }
        }
    }
}
