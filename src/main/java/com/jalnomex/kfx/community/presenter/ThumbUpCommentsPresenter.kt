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

    /**
     * page and pageSize go to the model unchanged, and the token is read at call time.
     */
    override fun pointAndReviewList(page: Int, pageSize: Int, uploadListener: OnProgressListener?) {
        model.getThumbUpComments(getAccessToken(), page, pageSize)
            .ioMain()
            .bindUntilDestroy(view)
            .withProgress(uploadListener)
            .subscribe(object : Action1 {
                override fun call(o: Any) {
                    // Only CommonListEntity is checked at runtime; a non-ThumbUpCommentsEntity
                    // element fails later, where the view reads it.
                    onListSuccess(o as CommonListEntity<ThumbUpCommentsEntity>)
                }

                fun onListSuccess(entity: CommonListEntity<ThumbUpCommentsEntity>) {
                    view.showThumbUpComments(entity)
                }
            }, object : Action1 {
                override fun call(o: Any) {
                    onListError(o as Throwable)
                }

                fun onListError(e: Throwable) {
                    view.showLoadError(1, true, false, e)
                }
            })
    }

    override fun deleteLldzpMessageDetail(
        entity: ThumbUpCommentsEntity,
        listener: OnProgressListener
    ) {
        model.submitReply(entity.id)
            .bindUntilDestroy(view)
            .withProgress(listener)
            .subscribe(object : Action1 {
                override fun call(o: Any) {
                    // HttpResult<Any> is checked only as the raw class.
                    onDeleteSuccess(o as HttpResult<Any>)
                }

                fun onDeleteSuccess(result: HttpResult<Any>) {
                    // Both arguments come from the entity captured from the method parameter, not
                    // from the response.
                    view.showDeleteResult(
                        entity.id == AssistanceEntity.IS_READ,
                        entity
                    )
                }
            }, object : Action1 {
                override fun call(o: Any) {
                    onDeleteError(o as Throwable)
                }

                fun onDeleteError(e: Throwable) {
                    view.showError(e)
                }
            })
    }

    override fun readOperationStatus(
        entity: ThumbUpCommentsEntity,
        listener: OnProgressListener
    ) {
        model.submitAppeal(entity.id)
            .bindUntilDestroy(view)
            .withProgress(listener)
            .subscribe(object : Action1 {
                override fun call(o: Any) {
                    // HttpResult<Any> is checked only as the raw class.
                    onReadSuccess(o as HttpResult<Any>)
                }

                fun onReadSuccess(result: HttpResult<Any>) {
                    // The view receives the captured entity, not data from the response.
                    view.showReadStatus(entity)
                }
            }, object : Action1 {
                override fun call(o: Any) {
                    // Throws ClassCastException if the value is not a Throwable.
                    onReadError(o as Throwable)
                }

                fun onReadError(e: Throwable) {
                    view.showReadStatusError(e)
                }
            })
    }
}
