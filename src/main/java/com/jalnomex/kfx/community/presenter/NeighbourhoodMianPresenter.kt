/*
 * Serves two views from one NeighbourhoodModel, sending nearby-person results to nearbyPersonView
 * and neighbourhood-list results to neighbourhoodView. Each request passes location and paging to
 * the model, runs through ioMain, and is bound to the view that receives its result. Progress is
 * shown through the optional listener.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.contract.NeighbourhoodMianContract
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import javax.inject.Inject

class NeighbourhoodMianPresenter @Inject constructor(private val nearbyPersonView: NeighbourhoodMianContract.NearbyPersonView,private val neighbourhoodView: NeighbourhoodMianContract.NeighbourhoodView, private val model:NeighbourhoodModel):BasePresenter(),NeighbourhoodMianContract.Presenter{


    /**
     * 获取附近的人列表
     * */
    override fun getNeighbourhoodMainList(lon: Double, lat: Double, page: Int, pageSize: Int, onProgressListener: OnProgressListener?) {
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.getNeighbourhoodMainList(lon,lat,page,pageSize)), nearbyPersonView), onProgressListener)
                .subscribe({
                    nearbyPersonView.getNeighbouthoodMemberListSuccess(it)
                },{
                    // The failure callback gets two flags: whether this was page 1 and whether
                    // pageSize differs from 20. A page 2 request with pageSize 20 reports false,
                    // false.
                    nearbyPersonView.getNeighbouthoodMemberListFaul(page==1,pageSize!= 20,it)
                })
    }

    /**
     * 获取我的邻里列表
     * */
    override fun getNeighbouthoodMemberList(lon: Double, lat: Double, page: Int, pageSize: Int, onProgressListener: OnProgressListener?) {
        // Here the model call is getNeighbourhoodMemberList, but the view callbacks are named
        // getNeighbourhoodMainList, so keep these pairings when renaming either side.
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.getNeighbourhoodMemberList(lon,lat,page,pageSize)), neighbourhoodView), onProgressListener)
                .subscribe({
                    neighbourhoodView.getNeighbourhoodMainListSuccess(it)
                },{
                    neighbourhoodView.getNeighbourhoodMainListFail(page==1,pageSize!= 20,it)
                })
    }

}
