/*
 * Pairs the view callbacks and presenter calls for starting a group chat and inviting users into
 * one. Each presenter call answers through its own success and error method on View. The users are
 * passed as a single userIdList String.
 */
package com.jalnomex.kfx.community.contract

import com.google.gson.JsonObject
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.loading.OnProgressListener

// ********************************************
// 发起群聊、邀请好友进群的View和Presenter
// ********************************************

interface AddGroupChatContract {

    interface View {
        fun showAddGroupChat(entity: CommonListEntity<JsonObject>)
        fun showAddGroupChatError(e: Throwable)
        fun showInviteSuccess(result: HttpResult<*>)
        fun showInviteError(e: Throwable)
    }

    interface presenter {
        fun addGroupChat(userIdList: String, listener: OnProgressListener?)
        fun inviteIntoGroupChat(groupId: String, userIdList: String, listener: OnProgressListener?)
    }
}
