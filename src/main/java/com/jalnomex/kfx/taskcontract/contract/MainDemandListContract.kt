/*
 * Demand-list contract: the presenter fetches or stops demands, and each outcome returns through a
 * paired success or failure view callback.
 */
package com.jalnomex.kfx.taskcontract.contract

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface MainDemandListContract {
    interface View{

        /**
         * 获取需求列表
         */
        fun getMyDemandListSuccess(commonListEntity: CommonListEntity<DemandEntity>)
        fun getMyDemandListFail(throwable: Throwable)

        /**
         * 停用需求
         */
        fun  stopDemandSuccess()
        fun stopDemandFail(throwable: Throwable)
    }
    interface Presenter{

        /**
         * The status may be null, and the listener defaults to null, so callers can omit it.
         */
        fun getMyDemandList(status: String?,uploadListener: OnProgressListener? = null)
        /**
         * 停用需求
         */
        fun stopDemand(requireId:String?,onProgressListener: OnProgressListener)
    }
}
