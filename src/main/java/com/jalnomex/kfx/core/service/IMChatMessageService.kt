package com.jalnomex.kfx.core.service

import com.jalnomex.kfx.core.callback.ImCallback

/**
 * The IM actions other modules ask of the chat module (route /chat/chat_message). It is the
 * ImCallback some callers cast the same route to: each ImCallback member hands on to the action it
 * names.
 */
interface IMChatMessageService : ImCallback {

    fun deleteChatMessage(emId: String, unSaveMessage: Boolean)

    fun noMessageDisturbing(emId: String, noMessageDisturbing: Boolean)

    fun sendChatInfoCmdMessage(action: String?, objectType: String?, objectId: String?, imId: String?, avatar: String?, nickName: String?, userList: String?)

    override fun onMessageReceived(userId: String?, userCode: String?, groupChat: String?, contentType: String?, content: String?, time: String?, extend: String?) =
            sendChatInfoCmdMessage(userId, userCode, groupChat, contentType, content, time, extend)

    override fun onContactChanged(imUserCode: String, isBlocked: Boolean) = deleteChatMessage(imUserCode, isBlocked)

    override fun onBlockChanged(imUserCode: String, isCancel: Boolean) = noMessageDisturbing(imUserCode, isCancel)
}
