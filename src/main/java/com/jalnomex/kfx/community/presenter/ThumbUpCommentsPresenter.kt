/*
 * Loads the paged list of thumb-up and comment messages, and deletes them or marks them read,
 * through ChatApi, reporting each outcome to the view. Deleting is routed by the entity id: the
 * IS_READ id goes to submitAppeal and reports a read success, while any other id goes to
 * submitReply and reports a deletion. readOperationStatus also uses submitAppeal but reports with
 * false, so the view tells a single read from the all-read case by that flag.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.contract.ThumbUpCommentsContract
import com.jalnomex.kfx.core.model.entity.AssistanceEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.ThumbUpCommentsEntity
import com.jalnomex.kfx.core.model.api.ChatApi
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.UserSession.getAccessToken
import com.jalnomex.kfx.core.util.bindUntilDestroy
import com.jalnomex.kfx.core.util.ioMain
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.withProgress
import rx.functions.Action1
import javax.inject.Inject

class ThumbUpCommentsPresenter @Inject constructor(
    private val view: ThumbUpCommentsContract.View,
    private val model: ChatApi
) : BasePresenter(),
    ThumbUpCommentsContract.Presenter {

    override fun pointAndReviewList(page: Int, pageSize: Int, uploadListener: OnProgressListener?) {
        // In this class only the list request passes the access token. On failure the view gets
        // the page, whether it was the first page, and false: page 1 gives (1, true, false, e) and
        // page 3 gives (3, false, false, e).
        model.getThumbUpComments(getAccessToken(), page, pageSize)
            .ioMain()
            .bindUntilDestroy(view)
            .withProgress(uploadListener)
            .subscribe(object : Action1<Any> {
                override fun call(o: Any) {
                    onListSuccess(o as CommonListEntity<ThumbUpCommentsEntity>)
                }

                fun onListSuccess(entity: CommonListEntity<ThumbUpCommentsEntity>) {
                    view.pointAndReviewListSuccess(entity)
                }
            }, object : Action1<Throwable> {
                override fun call(o: Throwable) {
                    onListError(o)
                }

                fun onListError(e: Throwable) {
                    view.pointAndReviewListFail(page, page == 1, false, e)
                }
            })
    }

    override fun deleteLldzpMessageDetail(
        entity: ThumbUpCommentsEntity,
        listener: OnProgressListener
    ) {
        // The entity whose id is IS_READ stands for all the messages: they are marked read instead.
        val request = if (entity.id == AssistanceEntity.IS_READ) model.submitAppeal(entity.id) else model.submitReply(entity.id)
        // Both branches share one error action, so a failed mark-all-read is also reported through
        // deleteLldzpMessageDetailFail.
        request
            .bindUntilDestroy(view)
            .withProgress(listener)
            .subscribe(object : Action1<Any> {
                override fun call(o: Any) {
                    // The cast checks only the class HttpResult, not its type argument, and the
                    // response body itself is never read.
                    onDeleteSuccess(o as HttpResult<Any>)
                }

                fun onDeleteSuccess(result: HttpResult<Any>) {
                    // The view gets the entity captured from the method parameter, not data from
                    // the response.
                    if (entity.id == AssistanceEntity.IS_READ) {
                        view.readOperationStatusSuccess(true, entity)
                    } else {
                        view.deleteLldzpMessageDetailSuccess(entity)
                    }
                }
            }, object : Action1<Throwable> {
                override fun call(o: Throwable) {
                    onDeleteError(o)
                }

                fun onDeleteError(e: Throwable) {
                    view.deleteLldzpMessageDetailFail(e)
                }
            })
    }

    override fun readOperationStatus(
        entity: ThumbUpCommentsEntity,
        listener: OnProgressListener
    ) {
        // Any entity id is sent here, including IS_READ. Success always reports false with the
        // captured entity, and failure goes to readOperationStatusFail.
        model.submitAppeal(entity.id)
            .bindUntilDestroy(view)
            .withProgress(listener)
            .subscribe(object : Action1<Any> {
                override fun call(o: Any) {
                    onReadSuccess(o as HttpResult<Any>)
                }

                fun onReadSuccess(result: HttpResult<Any>) {
                    view.readOperationStatusSuccess(false, entity)
                }
            }, object : Action1<Throwable> {
                override fun call(o: Throwable) {
                    onReadError(o)
                }

                fun onReadError(e: Throwable) {
                    view.readOperationStatusFail(e)
                }
            })
    }
}
