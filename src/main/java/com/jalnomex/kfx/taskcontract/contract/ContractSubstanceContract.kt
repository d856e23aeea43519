package com.jalnomex.kfx.taskcontract.contract

import com.jalnomex.kfx.core.model.entity.DemandEntity

/**
 * 发布/修改需求.
 */
interface ContractSubstanceContract {

    interface View {

        /**
         * leftCount: the demands the user may still post today.
         */
        fun submitDemandSuccess(leftCount: Int)

        fun submitDemandFailed(e: Throwable?)

        fun updateDemandSuccess()

        fun updateDemandFailed(e: Throwable?)

        /**
         * The demand being edited.
         */
        fun showDetail(demandEntity: DemandEntity)

        fun showDetailFailed(throwable: Throwable)

        /**
         * demandTypeMap: type id to type name.
         */
        fun showDemandTypes(demandTypeMap: Map<String, String>?, isSuccess: Boolean, throwable: Throwable? = null)
    }
}
