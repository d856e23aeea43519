/*
 * Defines the message screen's presenter–view pair: the presenter requests recent-message
 * summaries and the chat list, and the view receives each outcome as a success flag, the data and
 * an optional error.
 */
package com.easemob.easeui.component

import com.jalnomex.kfx.core.model.entity.ChatEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.google.gson.JsonObject

/**
 *
 * @description 消息
 */
interface CommunityMainContract {
    interface CommunityMainContractPresenter {
        //加载最近消息数据
        fun initRecentMessage(listener: OnProgressListener? = null)

        //聊天列表
        fun initMyChatList(requestServer: Boolean = false, listener: OnProgressListener? = null)

        fun hasAuthorityMessage(): Boolean
    }

    /**
     * Recent-message data is a map from Int keys to JSON objects, and throwable defaults to null.
     */
    interface CommunityMainContractView {
        //显示最近消息数据
        fun showRecentMessage(
            isSuccess: Boolean,
            data: Map<Int, JsonObject>,
            throwable: Throwable? = null
        )

        //显示聊天列表
        fun showMyChatList(
            isLocalData: Boolean,
            isSuccess: Boolean,
            data: List<ChatEntity>,
            throwable: Throwable? = null
        )
    }
}
