package com.jalnomex.kfx.taskcontract.contract

import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 需求详情: one of my demands, and confirming that its taker has done it.
 */
interface DemandDetail {

    interface View {

        fun showDemandDetail(demandEntity: DemandEntity)

        fun showDemandDetailFail(throwable: Throwable)

        fun confirmDemandSuccess()

        fun confirmDemandFail(throwable: Throwable)
    }

    interface Presenter {

        fun getDemandDetail(demandId: String?, onProgressListener: OnProgressListener)

        fun confirmDemand(demandId: String?, onProgressListener: OnProgressListener)
    }
}
