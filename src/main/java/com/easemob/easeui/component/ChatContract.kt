package com.easemob.easeui.component

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.GropChatInfoEntity
import com.jalnomex.kfx.core.model.entity.UserEntity

/**
 * 聊天: the peer's profile for a single chat, the group's members and names for a group chat.
 */
interface ChatContract {

    interface ChatContractView {
        fun onUserInfoLoaded(userEntity: UserEntity)

        fun onUserInfoError(exception: Throwable)

        fun onGroupInfoLoaded(entities: CommonListEntity<GropChatInfoEntity>)

        fun onGroupInfoError(exception: Throwable)
    }

    interface presenter {
        fun getUserInfo(userId: String)

        fun getListMemberInfo(groupId: String, groupType: String)
    }
}
