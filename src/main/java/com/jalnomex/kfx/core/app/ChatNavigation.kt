@file:JvmName("ChatNavigation")

package com.jalnomex.kfx.core.app

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.core.model.entity.GroupEntity

/**
 * Navigation to the chat module's screens (com.easemob.easeui): the chat page and the assistant
 * message lists of the messages tab.
 */

const val PATH_CHAT = "/chat/chat"

/** Chat types read by the chat page. */
const val CHAT_TYPE_SINGLE = 1
const val CHAT_TYPE_GROUP = 2

/** Opens the chat with a user; [isFromInfo] hides the button back to the user's page. */
fun Context.openSingleChat(userId: String?, isFromInfo: Boolean) {
    ARouter.getInstance().build(PATH_CHAT)
            .withString("userId", userId)
            .withInt("chatType", CHAT_TYPE_SINGLE)
            .withBoolean("isFromInfo", isFromInfo)
            .navigation(this)
}

/**
 * Opens the chat of a community or, with [isGroupChat], of a group chat: the IM group is the
 * chat's peer, the community (or group) id the one its information page is opened with.
 */
fun Context.openGroupChat(group: GroupEntity, isGroupChat: Boolean) {
    ARouter.getInstance().build(PATH_CHAT)
            .withString("userId", group.imGroupId)
            .withInt("chatType", CHAT_TYPE_GROUP)
            .withString("nickName", group.name)
            .withString("rightId", group.communityId.toString())
            .withBoolean("IS_GROUP_CHAT", isGroupChat)
            .navigation(this)
}

/** Opens the chat of a group chat known by its id and IM group id. */
fun Context.openGroupChat(groupId: String, imGroupId: String, isGroupChat: Boolean) {
    ARouter.getInstance().build(PATH_CHAT)
            .withString("userId", imGroupId)
            .withInt("chatType", CHAT_TYPE_GROUP)
            .withString("rightId", groupId)
            .withBoolean("IS_GROUP_CHAT", isGroupChat)
            .navigation(this)
}

/** Opens the chat with the app's test account ("test"). */
fun Context.openTestChat() {
    ARouter.getInstance().build(PATH_CHAT)
            .withString("userId", "test")
            .withInt("chatType", CHAT_TYPE_SINGLE)
            .navigation(this)
}

/** Opens the task assistant's messages (the messages tab's task assistant header). */
fun Context.openGroupAuthorityMessages() {
    ARouter.getInstance().build("/chat/taskassistant").navigation(this)
}

/** Opens the activity messages (the messages tab's activity header). */
fun Context.openFriendAuthorityMessages() {
    ARouter.getInstance().build("/chat/activeassistance").navigation(this)
}

/** Opens the system notices (the messages tab's notice header). */
fun Context.openAnnouncements() {
    ARouter.getInstance().build("/chat/notificationmessage").navigation(this)
}

/** The system notices, from a push message. */
fun Context.openNoticePage() = openAnnouncements()

/** Opens the likes and comments on my posts and activities (the messages tab's first header). */
fun Context.openFavoritePosts() {
    ARouter.getInstance().build("/community/thumbupcomments").navigation(this)
}

/** The likes and comments (pointAndReviewCount), from a push message. */
fun Context.openReviewPage() = openFavoritePosts()
