/*
 * Backs a purchase task screen: it fetches task assets for a given string, fetches all member
 * assets for the stored user token, and submits a new task. Each request passes through
 * RxUtils.ioMain and is bound to the view's lifecycle. Its result or error is then forwarded to
 * the matching view callback. Only addTask also reports progress, through the listener it is
 * given.
 */
package com.jalnomex.kfx.taskcontract.presenter

import com.jalnomex.kfx.core.model.entity.AddTaskEntity
import com.jalnomex.kfx.core.model.entity.ShareAssentEntity
import com.jalnomex.kfx.core.model.api.DemandModel
import com.jalnomex.kfx.core.model.api.MemberAssetModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.taskcontract.contract.PurchaseTask
import javax.inject.Inject

class PurchaseTaskPresenter @Inject
constructor(private val model: DemandModel, private val view: PurchaseTask.View, private val assetModel: MemberAssetModel) : BasePresenter(), PurchaseTask.Pressenter {

    override fun getTaskAssets(taskAsset: String?) {
        // taskAsset must be non-null; the !! throws before any request is built.
        RxUtils.bindUntilDestroy(RxUtils.ioMain<String?>(model.getTaskAssets(taskAsset!!)), view)
                .subscribe(object : rx.Subscriber<String?>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable?) {
                        view.getTaskAssetsFail(e!!)
                    }

                    override fun onNext(title: String?) {
                        view.getTaskAssetsSuccess(title!!)
                    }
                })
    }

    override fun getMemberAsset() {
        // The token is read on each call, so the request uses the token stored at that moment.
        val token: String = UserInfoSpUtil.getCurrentToken()

        RxUtils.bindUntilDestroy<ShareAssentEntity?>(RxUtils.ioMain<ShareAssentEntity?>(assetModel.getMemberAssetAll(token)), view)
                .subscribe(object : rx.Subscriber<ShareAssentEntity?>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable?) {
                        view.getMemberAssetFail(e!!)
                    }

                    override fun onNext(taskAssets: ShareAssentEntity?) {
                        view.getMemberAsset(taskAssets!!)
                    }
                })
    }

    override fun addTask(taskAsset: String?, listener: OnProgressListener) {
        // The progress wrapper is applied outside the lifecycle binding, so the listener follows
        // the already bound stream; taskAsset must be non-null, as in getTaskAssets.
        RxUtils.withProgress(RxUtils.bindUntilDestroy(
                RxUtils.ioMain<AddTaskEntity?>(model.addTask(taskAsset!!)), this.view), listener)
                .subscribe(object : rx.Subscriber<AddTaskEntity?>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable?) {
                        view.addTaskFail(e!!)
                    }

                    override fun onNext(addTaskEntity: AddTaskEntity?) {
                        view.addTaskSuccess(addTaskEntity!!)
                    }
                })
    }
}
