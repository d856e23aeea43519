/*
 * Marks an assistance entry through a chat message and fetches the notice list for the current
 * session, routing each result to the matching view callback. It keeps no state beyond the
 * injected view and ChatApi model.
 */
package com.easemob.easeui.presenter

import com.jalnomex.kfx.core.model.entity.AssistanceEntity
import com.jalnomex.kfx.core.model.api.ChatApi
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.With
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.ioMain
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.easemob.easeui.contract.NotificationMessageContract
import javax.inject.Inject

class NotificationMessagePresenter @Inject constructor(
    private val view: NotificationMessageContract.View,
    private val model: ChatApi
) : BasePresenter(), NotificationMessageContract.presenter {

    override fun readActiveAddActivty(entity: AssistanceEntity, messageType: String, listener: OnProgressListener) {
        // The reply is ignored. The view is passed true only when entity.id equals
        // AssistanceEntity.IS_READ, along with the entity.
        model.sendChatMessage(entity.id, messageType)
                .bindView(view)
                .subscribe({ _ ->
                    view.readActiveAddActivtySuccess(entity.id == AssistanceEntity.IS_READ, entity)
                }, { e ->
                    view.readActiveAddActivtyFail(e)
                })
    }

    override fun getNoticeList(page: Int, pageSize: Int, uploadListener: OnProgressListener?) {
        // Uses getAssistancePage with the session token. Every error is reported with the fixed
        // values 1, true and false.
        model.getAssistancePage(UserSession.getAccessToken())
                .ioMain()
                .bindView(view)
                .With(uploadListener)
                .subscribe({
                    view.getNoticeListSuccess(it)
                }, { e ->
                    view.getNoticeListFail(1,true,false,e)
                })
    }


}
