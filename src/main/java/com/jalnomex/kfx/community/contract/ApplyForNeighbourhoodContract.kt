package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 入驻申请详情: one applicant's application, which a manager passes or rejects.
 */
interface ApplyForNeighbourhoodContract {

    interface View {
        fun showApplicationDetails(entity: NeighboursEntity)

        fun showApplicationDetailsFail(throwable: Throwable)

        /**
         * The application was decided; [neighborState] is the decision sent.
         */
        fun applyThroughSuccess(neighborState: String, message: String)

        fun applyThroughFail(throwable: Throwable)
    }

    interface Presenter {
        fun getApplicationDetails(neighborhoodId: String, userId: String, onProgressListener: OnProgressListener? = null)

        /**
         * neighborState "1" passes the application, "2" rejects it
         */
        fun applyThrough(neighborhoodId: String, userId: String, neighborState: String, onProgressListener: OnProgressListener? = null)
    }
}
