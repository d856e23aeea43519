package com.jalnomex.kfx.core.app

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.core.model.entity.CommonListEntity

// Navigation into the community module's group chats, friends and address book.

/** Extra of the group chat info screen: the server's id of the group chat. */
const val GROUP_CHAT_ID = CommonListEntity.KEY_GROUP_ID

/** Extras of the friend picker: invite into an existing group chat (with its id) or start a new one. */
const val EXTRA_IS_INVITE = "EXTRA_IS_INVITE"
const val EXTRA_GROUP_ID = "EXTRA_GROUP_ID"

const val PATH_SELECT_LINKMAN = "/community/selecter_linkman"
const val PATH_ADD_FRIEND = "/community/commaddfriend"
const val PATH_ADDRESS_BOOK = "/community/addresslist"

/** Picks friends and starts a new group chat with them ([isInvite] false). */
fun Activity.startGroupChat(isInvite: Boolean) {
    ARouter.getInstance().build(PATH_SELECT_LINKMAN)
            .withBoolean(EXTRA_IS_INVITE, isInvite)
            .navigation(this)
}

/** Picks friends not yet in the group chat [groupId] and invites them. */
fun startGroupInvite(context: Context, isInvite: Boolean, groupId: String) {
    ARouter.getInstance().build(PATH_SELECT_LINKMAN)
            .withBoolean(EXTRA_IS_INVITE, isInvite)
            .withString(EXTRA_GROUP_ID, groupId)
            .navigation(context)
}

/** Shows the QR code others scan to join the group [id]. */
fun startGroupQrCode(context: Context, icon: String, name: String, id: String) {
    ARouter.getInstance().build(AppNavigator.PATH_GROUP_QR_CODE)
            .withString(AppNavigator.qrGroupIconKey(), icon)
            .withString(AppNavigator.qrGroupNameKey(), name)
            .withString(AppNavigator.qrGroupIdKey(), id)
            .navigation(context)
}

/** Adds a friend: search by mobile number or nickname. */
fun Context.openAddFriend() {
    ARouter.getInstance().build(PATH_ADD_FRIEND).navigation(this)
}

/** My friends (the address book). */
fun Context.openNewFriendList() {
    ARouter.getInstance().build(PATH_ADDRESS_BOOK).navigation(this)
}

/** The friend requests I received. */
fun Context.openFriendRequestList() = AppNavigator.openNewFriendRequests(this)

/** The friend requests I received (from a push message). */
fun Context.openNewFriendPage() = AppNavigator.openNewFriendRequests(this)

/** A group chat member's home page. */
fun startMemberInfo(context: Context, userId: String?, fromChat: Boolean) = AppNavigator.openPersonInfo(context, userId, fromChat)
