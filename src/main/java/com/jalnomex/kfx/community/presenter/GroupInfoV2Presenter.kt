/*
 * Sends group-chat requests through GroupChatApi for member removal, the user's own group
 * nickname, group info and member info, and hands each outcome to the injected view. Every method
 * builds its request chain, subscribes at once and routes the emitted value or error to a matching
 * success or fail callback on the view.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.contract.GroupInfoV2Contract
import com.jalnomex.kfx.core.model.api.GroupChatApi
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import javax.inject.Inject

/**
 * Each request runs on the io thread, goes through bindView with the view, then through withProgress with the caller's
 * listener. Success or failure is reported back to the view.
 */
class GroupInfoV2Presenter @Inject constructor(private val view:GroupInfoV2Contract.View, private val model:GroupChatApi):BasePresenter(),GroupInfoV2Contract.presenter{
    /**
     * 删除群成员
     * */
    override fun deleteMember(groupId: String, listener: OnProgressListener) {
        // Only groupId goes to the model, and whatever the chain emits is passed straight to
        // deleteMemberSuccess.
        RxUtils.withProgress(RxUtils.bindView(RxUtils.applySchedulers(model.deleteMember(groupId)),view),listener).subscribe({
            view.deleteMemberSuccess(it)
        },{
            view.deleteMemberFail(it)
        })
    }

    /**
     * 修改我的群昵称
     * */
    override fun updateGroupChatInfoName(groupId: String, nickName: String, listener: OnProgressListener) {
        // Same chain as deleteMember, with the nickname forwarded to the model beside groupId.
        RxUtils.withProgress(RxUtils.bindView(RxUtils.applySchedulers(model.updateGroupChatInfoName(groupId,nickName)),view),listener).subscribe({
            view.updateGroupChatInfoNameSuccess(it)
        },{
            view.updateGroupChatInfoNameFail(it)
        })
    }

    /**
     * 更改群聊信息
     * */
    override fun updateGroupChatInfo(groupId: String, groupName: String, listener: OnProgressListener) {
        // groupName is forwarded as given, with no check for blank text here.
        RxUtils.withProgress(RxUtils.bindView(RxUtils.applySchedulers(model.updateGroupChatInfo(groupId,groupName)),view),listener).subscribe({
            view.updateGroupChatInfoSuccess(it)
        },{
            view.updateGroupChatInfoFail(it)
        })
    }

    override fun getListMemberInfo(groupId: String, groupType: String, listener: OnProgressListener) {
        // Unlike the other three methods, the model result is first wrapped by
        // RxUtils.handleResult and only then by applySchedulers. The success callback therefore
        // receives handleResult's output.
        RxUtils.withProgress(RxUtils.bindView(RxUtils.applySchedulers(RxUtils.handleResult(model.listMemberInfo(groupId,groupType))),view),listener).subscribe({
            view.getListMemberInfoSuccess(it)
        },{
            view.getListMemberInfoFail(it)
        })
    }
}
