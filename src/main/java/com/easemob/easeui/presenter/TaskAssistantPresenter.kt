/*
 * Drives the task assistant screen. One method submits a like for an entry, one submits a report
 * and signals success through the delete callbacks, and one loads the task assistant list for the
 * current session. Each outcome goes to its paired success or failure view callback, and the reply
 * bodies of the like and report calls are dropped.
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
import com.easemob.easeui.component.TaskAssistantContract
import javax.inject.Inject

class TaskAssistantPresenter @Inject constructor(
    private val view: TaskAssistantContract.View,
    private val model: ChatApi
) : BasePresenter(), TaskAssistantContract.presenter {

    override fun readOperationStatus(entity: AssistanceEntity, listener: OnProgressListener) {
        // Success passes true only when entity.id equals AssistanceEntity.IS_READ, along with the
        // entity itself.
        model.submitLike(entity.id)
                .bindView(view)
                .subscribe({ _ ->
                    view.readOperationStatusSuccess(entity.id == AssistanceEntity.IS_READ, entity)
                }, { e ->
                    view.readOperationStatusFail(e)
                })

    }

    override fun deleteAssistantDetail(entity: AssistanceEntity, listener: OnProgressListener) {
        // The view receives the original entity rather than the server reply.
        model.submitReport(entity.id)
                .bindView(view)
                .subscribe({ _ ->
                    view.deleteAssistantDetailSuccess(entity)
                }, { e ->
                    view.deleteAssistantDetailFail(e)
                })
    }

    override fun getTaskAssistantList(page: Int, pageSize: Int, uploadListener: OnProgressListener?) {
        // Errors always report the fixed values 1, true and false with the exception.
        model.getAssistanceList(UserSession.getAccessToken())
                .ioMain()
                .bindView(view)
                .With(uploadListener)
                .subscribe({
                    view.getTaskAssistantListSuccess(it)
                }, { e ->
                    view.getTaskAssistantListFail(1,true,false,e)
                })
    }

}
