/*
 * Loads the details of one user's application to a neighbourhood and submits a decision on it.
 * Both calls go through NeighbourhoodModel inside the RxUtils io/main, view-binding and progress
 * chain. Results and errors go straight to the matching view methods.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.contract.ApplyForNeighbourhoodContract
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import javax.inject.Inject

/**
 * 入驻申请详情 presenter
 */
class ApplyForNeighbourhoodPresenter @Inject constructor(
        private val view: ApplyForNeighbourhoodContract.View,
        private val model: NeighbourhoodModel
) : BasePresenter(), ApplyForNeighbourhoodContract.Presenter {

    override fun getApplicationDetails(neighborhoodId: String, userId: String, onProgressListener: OnProgressListener?) {
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.getApplicationDetails(neighborhoodId, userId)), view), onProgressListener)
                .subscribe({ view.showApplicationDetails(it) }, { view.showApplicationDetailsFail(it) })
    }

    override fun applyThrough(neighborhoodId: String, userId: String, neighborState: String, onProgressListener: OnProgressListener?) {
        // neighborState is handed back to the view along with the response, so the view knows
        // which decision the result belongs to.
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.applyThrough(neighborhoodId, userId, neighborState)), view), onProgressListener)
                .subscribe({ view.applyThroughSuccess(neighborState, it) }, { view.applyThroughFail(it) })
    }
}
