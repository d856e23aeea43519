/*
 * Pairs a Presenter that starts two requests, one listing assets and one moving money out, with a
 * View that has a separate success and failure callback for each request.
 */
package com.jalnomex.kfx.taskcontract.contract

import com.jalnomex.kfx.core.model.entity.ListAssetsEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface OutContractPropertyContract {

    interface View {

        fun getListAssetaSuccess(entity: ListAssetsEntity)
        fun outAssetsSuccess(httpResult: HttpResult<*>)
        fun getListAssetsFail(e: Throwable)
        fun outAssetsFail(e: Throwable)

    }

    interface Presenter {

        fun getlistAssets()
        /**
         * rollOutMoney is nullable, so implementations must handle an absent amount.
         */
        fun outAssets(rollOutMoney: String?, listener: OnProgressListener)

    }

}
