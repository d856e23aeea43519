/*
 * Presenter for withdrawing money and loading the asset overview. Each method subscribes to a
 * model call bound to the view and forwards onNext or onError to the matching view callback.
 * onCompleted does nothing in either subscriber. Neither chain calls applySchedulers, so results
 * arrive on whatever thread the model's observable uses.
 */
package com.jalnomex.kfx.taskcontract.presenter

import com.jalnomex.kfx.core.model.entity.ListAssetsEntity
import com.jalnomex.kfx.core.model.api.AssetOverviewApi
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.bindProgress
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.taskcontract.contract.OutContractPropertyContract
import rx.Subscriber
import javax.inject.Inject

class OutContractpropertyImpl @Inject constructor(
    private val model: AssetOverviewApi,
    private val view: OutContractPropertyContract.View
) : BasePresenter(),OutContractPropertyContract.Presenter{
    override fun outAssets(rollOutMoney: String?, listener: OnProgressListener) {
        // rollOutMoney must not be null: the !! throws before any request is made, and progress is
        // shown through the given listener.
        model.withdrawMoney(rollOutMoney!!).bindView(view).bindProgress(listener)
            .subscribe(object :Subscriber<HttpResult<Any>>(){
                override fun onCompleted() {

                }

                override fun onNext(t: HttpResult<Any>?) {
                    view.outAssetsSuccess(t!!)
                }

                override fun onError(e: Throwable?) {
                    view.outAssetsFail(e!!)
                }

            })

    }

    /**
     * No progress listener is bound here; the request is tied only to the view.
     */
    override fun getlistAssets() {
        model.getAssetOverview().bindView(view)
            .subscribe(object : Subscriber<ListAssetsEntity>(){
                override fun onCompleted() {

                }

                override fun onNext(t: ListAssetsEntity?) {
                    view.getListAssetaSuccess(t!!)
                }

                override fun onError(e: Throwable?) {
                    view.getListAssetsFail(e!!)
                }

            })
    }

}
