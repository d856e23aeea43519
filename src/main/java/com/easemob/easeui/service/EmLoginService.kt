package com.easemob.easeui.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.callback.UnReadCounter
import com.jalnomex.kfx.core.di.model.ChatModelModule
import com.jalnomex.kfx.core.model.entity.ChatEntity
import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.service.IEmService
import com.jalnomex.kfx.core.util.LogUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.loading.RxBus
import com.easemob.easeui.widget.ChatHelper
import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage

/**
 * 环信登录: signs the session's user into the IM client (the user id is the IM name, the access
 * token the password) and keeps that user's nick and avatar for the messages it sends; keeps the
 * chat list of the messages tab in the user's database and hands the unread counters on to the
 * user service. Every change of the chat list, and every message received, posts RxBus event 6,
 * on which the messages tab reloads its list.
 */
@Route(path = "/chat/login_easemob")
class EmLoginService : IEmService, UnReadCounter, EMMessageListener {

    override fun init(context: Context) {
        EMClient.getInstance().chatManager().addMessageListener(this)
        signIn(UserSession.getUserId())
    }

    /**
     * UserSession tells this provider of the signed-in user's data, after a login among others.
     */
    override fun onUserUpdated(user: UserEntity) {
        signIn(user.userId)
        // the nick and avatar that go with the messages this user sends
        ChatHelper.getInstance().profileManager.setCurrentUserNick(user.nickName)
        ChatHelper.getInstance().profileManager.setCurrentUserAvatar(user.userImage)
    }

    /**
     * Nothing happens while [userId] is already signed in; another IM user is signed out first.
     */
    private fun signIn(userId: String?) {
        val client = EMClient.getInstance()
        if (userId.isNullOrEmpty() || userId == client.currentUser) {
            return
        }
        if (client.isLoggedInBefore) {
            client.logout(true)
        }
        client.login(userId, UserSession.getAccessToken() ?: "", object : EMCallBack {
            override fun onSuccess() {
                RxBus.getInstance().postCode(6)
            }

            override fun onError(code: Int, error: String?) {
                LogUtils.logError(IllegalStateException("IM login failed: $code $error"))
            }
        })
    }

    override fun addChats(chats: List<ChatEntity>) = updateChatList(chats)

    /**
     * Chats are kept under their id; a chat kept before is replaced with the new name and icon.
     */
    override fun updateChatList(chats: List<ChatEntity>) {
        if (chats.isEmpty()) {
            return
        }
        ChatModelModule(getApplication()).provideChatModel().saveChats(chats)
        RxBus.getInstance().postCode(6)
    }

    override fun setCount(key: String, count: Int) {
        getUserService()?.setCount(key, count)
    }

    override fun reduceCount(key: String, count: Int) {
        getUserService()?.reduceCount(key, count)
    }

    override fun onMessageReceived(messages: List<EMMessage>) {
        RxBus.getInstance().postCode(6)
    }
}
