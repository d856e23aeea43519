package com.easemob.easeui.presenter

import android.support.v4.app.NotificationManagerCompat
import com.easemob.easeui.R
import com.easemob.easeui.component.CommunityMainContract
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.app.getEmService
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.callback.KEY_RED_POINT_ACTIVE_MESSAGE_COUNT
import com.jalnomex.kfx.core.callback.KEY_RED_POINT_COMMENTS_MESSAGE_COUNT
import com.jalnomex.kfx.core.callback.KEY_RED_POINT_SYSTEM_NOTIFICATION_COUNT
import com.jalnomex.kfx.core.callback.KEY_RED_POINT_TASK_ASSISTANT_COUNT
import com.jalnomex.kfx.core.model.api.CacheModel
import com.jalnomex.kfx.core.model.api.ChatApi
import com.jalnomex.kfx.core.model.api.NotificationModel
import com.jalnomex.kfx.core.model.entity.ChatEntity
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.getAsNumber
import com.jalnomex.kfx.core.util.ioMain
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.withProgress
import com.google.gson.JsonObject
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import rx.Observable
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * 消息列表: the four assistant headers (task assistant, activity messages, system notices, likes
 * and comments) with their unread counts, and my conversations, newest first. The request cache
 * is part of the component's wiring; this screen does not read it.
 */
class CommunityMainPresenter @Inject constructor(
    private val view: CommunityMainContract.CommunityMainContractView,
    private val notificationModel: NotificationModel,
    private val cacheModel: CacheModel,
    private val chatModel: ChatApi
) : BasePresenter(), CommunityMainContract.CommunityMainContractPresenter {

    /**
     * The newest message of each kind, keyed by its messType (1 task assistant, 2 activity
     * messages, 3 system notices, 4 likes and comments); each kind's unread count is kept in the
     * user service's counter for that kind.
     */
    override fun initRecentMessage(listener: OnProgressListener?) {
        notificationModel.getRecentActiveMessage()
                .bindView(view)
                .withProgress(listener)
                .subscribe({ list ->
                    val data = HashMap<Int, JsonObject>()
                    list?.forEach { message ->
                        val messType = message.getAsNumber("messType").toInt()
                        data[messType] = message
                        COUNT_KEYS[messType]?.let {
                            getUserService()?.setCount(it, message.getAsNumber("count", 0).toInt())
                        }
                    }
                    view.showRecentMessage(true, data)
                }, {
                    view.showRecentMessage(false, emptyMap(), it)
                })
    }

    /**
     * The conversations of the signed-in IM user that hold a message, newest first, each with the
     * chat kept for it (or, for a peer never kept, a single chat named after the nick and avatar
     * its messages carry). With [requestServer], or when a group chat is not kept, the chats I can
     * talk to are fetched first and kept, so names and icons are fresh.
     */
    override fun initMyChatList(requestServer: Boolean, listener: OnProgressListener?) {
        // the provider signs the session's user into the IM client when it is first asked for
        getEmService()
        val source: Observable<List<ChatEntity>> = if (requestServer) {
            chatModel.getChatPage(UserSession.getAccessToken() ?: "")
                    .observeOn(Schedulers.io())
                    .map {
                        chatModel.saveChats(it.list)
                        myChats()
                    }
        } else {
            Observable.fromCallable { myChats() }
        }
        source.ioMain()
                .bindView(view)
                .withProgress(listener)
                .subscribe({
                    // a group chat never kept here (one another member made) is kept as a refresh keeps it
                    if (!requestServer && it.any { chat -> chat.isGroup && chat.objectId == null }) initMyChatList(true, listener)
                    else view.showMyChatList(!requestServer, true, it)
                }, {
                    view.showMyChatList(!requestServer, false, emptyList(), it)
                })
    }

    /**
     * True when the system would not show this app's notifications, so the list asks for the
     * permission.
     */
    override fun hasAuthorityMessage(): Boolean =
            !NotificationManagerCompat.from(getApplication()).areNotificationsEnabled()

    private fun myChats(): List<ChatEntity> {
        val kept = chatModel.getCachedChats().associateBy { if (it.isGroup) it.imGroupId else it.objectId }
        return EMClient.getInstance().chatManager().allConversations.values
                .filter { it.lastMessage != null }
                .sortedByDescending { it.lastMessage.msgTime }
                .map { conversation ->
                    (kept[conversation.conversationId()] ?: peerChat(conversation)).apply {
                        emConversation = conversation
                        lastChat = lastChatText(conversation.lastMessage)
                    }
                }
    }

    private fun peerChat(conversation: EMConversation): ChatEntity {
        val received = conversation.allMessages.lastOrNull { it.direct() == EMMessage.Direct.RECEIVE }
        return ChatEntity().apply {
            id = conversation.conversationId()
            if (conversation.type == EMConversation.EMConversationType.Chat) {
                objectType = "goodfriend"
                objectId = conversation.conversationId()
                userId = conversation.conversationId()
            } else {
                objectType = "groupChat"
                imGroupId = conversation.conversationId()
            }
            name = received?.getStringAttribute("nick", null) ?: conversation.conversationId()
            icon = received?.getStringAttribute("avatar", null)
        }
    }

    private fun lastChatText(message: EMMessage): String =
            when (message.type) {
                EMMessage.Type.TXT -> (message.body as EMTextMessageBody).message
                EMMessage.Type.IMAGE -> getApplication().getString(R.string.chat_last_image)
                EMMessage.Type.VIDEO -> getApplication().getString(R.string.chat_last_video)
                else -> getApplication().getString(R.string.chat_last_other)
            }

    companion object {
        /** messType of a header -> the user service's counter of its unread messages */
        private val COUNT_KEYS = mapOf(
                1 to KEY_RED_POINT_TASK_ASSISTANT_COUNT,
                2 to KEY_RED_POINT_ACTIVE_MESSAGE_COUNT,
                3 to KEY_RED_POINT_SYSTEM_NOTIFICATION_COUNT,
                4 to KEY_RED_POINT_COMMENTS_MESSAGE_COUNT)
    }
}
