/*
 * Fetches the asset overview from AssetOverviewApi and passes the outcome to
 * ContractProperty.View, with success going to getListAssetaSuccess and failure to
 * getListAssetsFail; nothing is requested until getlistAssets is called.
 */
package com.jalnomex.kfx.taskcontract.presenter

import com.jalnomex.kfx.core.model.entity.ListAssetsEntity
import com.jalnomex.kfx.core.model.api.AssetOverviewApi
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.threadSwitch
import com.jalnomex.kfx.taskcontract.contract.ContractProperty
import rx.Subscriber
import javax.inject.Inject

/**
 * 查询资产列表P层
 */

class ContractPropertyPresenter @Inject constructor(private val view: ContractProperty.View,
                                                    private val model: AssetOverviewApi) : BasePresenter(), ContractProperty.Presenter {

    override fun getlistAssets() {
        model.getAssetOverview().threadSwitch()
                .bindView(view).subscribe(object : Subscriber<ListAssetsEntity>() {
            // Completion needs no handling because the result and any error already arrive through
            // onNext and onError.
            override fun onCompleted() {

            }

            override fun onNext(t: ListAssetsEntity?) {
                // The !! means a null item throws NullPointerException here instead of reaching
                // the view.
                view.getListAssetaSuccess(t!!)
            }

            override fun onError(e: Throwable?) {
                view.getListAssetsFail(e!!)
            }
        })
    }

}
