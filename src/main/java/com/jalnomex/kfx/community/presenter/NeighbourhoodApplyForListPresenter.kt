/*
 * Loads the neighbourhood application list and submits a decision on one application. Each method
 * chains the model call through RxUtils.ioMain, bindView with the view, then withProgress with a
 * listener that may be null.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.contract.NeighbourhoodApplyForListContract
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import javax.inject.Inject

class NeighbourhoodApplyForListPresenter @Inject constructor(private val view:NeighbourhoodApplyForListContract.View,private val model:NeighbourhoodModel):BasePresenter(),NeighbourhoodApplyForListContract.presenter{
    /**
     * 获取申请管理列表
     * */
    override fun getGuanliList(neighborhoodId: String, page: Int, pageSize: Int, onProgressListener: OnProgressListener?) {
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.getGuanliList(neighborhoodId)), view), onProgressListener)
                .subscribe({
                    view.getGuanliListSuccess(it)
                },{
                    // page and pageSize never reach the model and serve only as two flags here:
                    // the first is page being 1, the second is pageSize differing from 20. For
                    // example, page 1 with pageSize 20 gives true, false.
                    view.getGuanliListFail(page==1,pageSize!= 20,it)
                })
    }

    /**
     * 处理申请邻里
     * */
    override fun agreeInNeighbourhood(neighborhoodId: String, neighborhoodUserid: String, neighborState: String, onProgressListener: OnProgressListener?) {
        // neighborState is forwarded unchecked, so this one method handles whatever decision value
        // the caller supplies.
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.applyThrough(neighborhoodId, neighborhoodUserid, neighborState)), view), onProgressListener)
                .subscribe({
                    view.agreeInNeighbourhoodSuccess(it)
                },{
                    view.agreeInNeighbourhoodFail(it)
                })
    }

}
