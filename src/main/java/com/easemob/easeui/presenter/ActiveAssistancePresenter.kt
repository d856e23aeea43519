/*
 * Sends a chat message for one assistance entry and loads the assistance list for the current
 * session, passing each result to the view's success or failure callback. The two calls share only
 * the injected view and ChatApi model.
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
import com.easemob.easeui.contract.ActiveAssistanceContract
import javax.inject.Inject

class ActiveAssistancePresenter @Inject constructor(
    private val view: ActiveAssistanceContract.View,
    private val model: ChatApi
) : BasePresenter(), ActiveAssistanceContract.presenter {

    /**
     * The server reply is discarded. The view gets true only when entity.id equals
     * AssistanceEntity.IS_READ, together with the entity itself.
     */
    override fun readActiveAddActivty(entity: AssistanceEntity, messageType: String, listener: OnProgressListener) {
        model.sendChatMessage(entity.id, messageType)
                .bindView(view)
                .subscribe({ _ ->
                    view.readActiveAddActivtySuccess(entity.id== AssistanceEntity.IS_READ, entity)
                }, { e ->
                    view.readActiveAddActivtyFail(e)
                })
    }

    override fun getActiveList(page: Int, pageSize: Int, uploadListener: OnProgressListener?) {
        // The token is read from UserSession at call time. Any error is reported with the fixed
        // values 1, true and false along with the exception.
        model.getAssistances(UserSession.getAccessToken())
                .ioMain()
                .bindView(view)
                .With(uploadListener)
                .subscribe({
                    view.getActiveListSuccess(it)
                }, { e ->
                    view.getActiveListFail(1,true,false,e)
                })
    }


}
