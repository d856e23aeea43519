/*
 * Declares the group chat list contract. The presenter request takes an optional progress
 * listener, and the view receives either a CommonListEntity of GroupEntity items or the failure
 * Throwable.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.GroupEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

// ********************************************
// 群聊列表的View和Presenter
// ********************************************
      
interface GroupChatListContract {

    interface View{
        fun getGroupChatListSuccess(entity: CommonListEntity<GroupEntity>)
        fun getGroupChatListFail(throwable: Throwable)
    }

    interface presenter{
        /**
         * uploadListener defaults to null, so callers may leave it out.
         */
        fun getGroupChatList(uploadListener: OnProgressListener? = null)
    }
}
