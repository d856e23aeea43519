/*
 * Declares the group-info screen's presenter calls and the View callbacks that answer them:
 * listing members, renaming the group, setting a nickname in it and removing a member. Each call
 * has its own Success and Fail pair. Every success except the member list carries the raw
 * HttpResult.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.GropChatInfoEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.loading.OnProgressListener

// ********************************************
// 群聊信息的View和Presenter
// ********************************************

interface GroupInfoV2Contract {

    interface View {
        fun getListMemberInfoSuccess(commEntity: CommonListEntity<GropChatInfoEntity>)
        fun getListMemberInfoFail(throwable: Throwable)
        fun updateGroupChatInfoSuccess(httpResult: HttpResult<*>)
        fun updateGroupChatInfoFail(throwable: Throwable)
        fun updateGroupChatInfoNameSuccess(httpResult: HttpResult<*>)
        fun updateGroupChatInfoNameFail(throwable: Throwable)
        fun deleteMemberSuccess(httpResult: HttpResult<*>)
        fun deleteMemberFail(throwable: Throwable)
    }

    interface presenter {
        fun getListMemberInfo(groupId: String, groupType: String, listener: OnProgressListener)
        fun updateGroupChatInfo(groupId: String, groupName: String, listener: OnProgressListener)
        /**
         * Answers through the Name pair of callbacks, separately from the group rename above.
         */
        fun updateGroupChatInfoName(groupId: String, nickName: String, listener: OnProgressListener)
        /**
         * Takes only the group id; no member id is passed.
         */
        fun deleteMember(groupId: String, listener: OnProgressListener)
    }
}
