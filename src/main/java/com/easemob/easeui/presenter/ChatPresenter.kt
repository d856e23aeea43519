/*
 * Loads a single user's details and a group's member information for the chat screen. User details
 * first pass through a side step that registers the user as a friend chat with the service from
 * getEmService, and only then reach the view. Member information goes through the RxTransformers
 * ioMain and bindUntilDestroy transformers into an explicit Subscriber.
 */
package com.easemob.easeui.presenter

import com.jalnomex.kfx.core.app.getEmService
import com.jalnomex.kfx.core.model.entity.ChatEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.GropChatInfoEntity
import com.jalnomex.kfx.core.model.api.UserApi
import com.jalnomex.kfx.core.model.api.GroupChatApi
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.ioMain
import com.jalnomex.kfx.core.util.loading.RxTransformers
import com.easemob.easeui.component.ChatContract
import rx.Subscriber
import javax.inject.Inject

class ChatPresenter @Inject constructor(
    private val view: ChatContract.ChatContractView,
    private val model: UserApi,
    private val groupChatModel: GroupChatApi
) : BasePresenter(), ChatContract.presenter {

    override fun getUserInfo(userId: String) {
        model.getUserDetail(userId)
           .doOnNext {
               // Register the loaded user as a friend chat
               ChatEntity().apply {
                   name = it.nickName
                   icon = it.userImage
                   objectType = "goodfriend"
                   // objectId, userId and id all take the loaded user's id. The this qualifier is
                   // needed because a bare userId here would resolve to the method parameter, not
                   // the entity's property.
                   objectId = it.userId
                   this.userId = it.userId
                   id = it.userId
               }.run {
                   // If getEmService() returns null, the registration is skipped and the user
                   // detail still reaches the view.
                   getEmService()?.addChats(listOf(this))
               }
           }
           .bindView(view)
           .ioMain()
            .subscribe({
                    view.onUserInfoLoaded(it)
            },{
                view.onUserInfoError(it)
            })
    }

    override fun getListMemberInfo(groupId: String, groupType: String) {
        groupChatModel.listMemberInfo(groupId, groupType)
            .compose(RxTransformers.ioMain())
            .compose(RxTransformers.bindUntilDestroy(view))
            .subscribe(object : Subscriber<CommonListEntity<GropChatInfoEntity>>() {
                override fun onNext(entityCommonListEntity: CommonListEntity<GropChatInfoEntity>) {
                    view.onGroupInfoLoaded(entityCommonListEntity)
                }

                // Completion is not reported to the view. Only onNext and onError reach it.
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    view.onGroupInfoError(e)
                }
            })
    }


}
