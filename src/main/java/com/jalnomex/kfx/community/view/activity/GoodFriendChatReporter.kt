/*
 * Forwards a UserEntity, as an Rx Action1, to the chat message service as a
 * "chatInfo"/"goodfriend" message, sending its userId in three argument slots; nothing is sent
 * when no service is returned.
 */
package com.jalnomex.kfx.community.view.activity

import com.jalnomex.kfx.core.app.getChatMessageService
import com.jalnomex.kfx.core.model.entity.UserEntity

import rx.functions.Action1

object GoodFriendChatReporter : Action1<UserEntity> {
    override fun call(data: UserEntity) {
        reportChatInfo(data)
    }

    fun reportChatInfo(good: UserEntity) {
        getChatMessageService()?.onMessageReceived("chatInfo", "goodfriend", good.userId, good.userId, good.userImage, good.nickName, good.userId)
    }

}
