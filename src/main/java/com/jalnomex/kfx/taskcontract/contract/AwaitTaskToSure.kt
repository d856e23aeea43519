package com.jalnomex.kfx.taskcontract.contract

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DemandLeseEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 待确认任务: my demands whose takers report them done, each waiting for my confirmation.
 */
interface AwaitTaskToSure {

    interface View {

        fun showList(entity: CommonListEntity<DemandLeseEntity>)

        /**
         * isFirstPage: the first page failed; hasMore: more pages may follow.
         */
        fun showListError(t: Throwable, isFirstPage: Boolean, hasMore: Boolean)

        /**
         * The demand passed to confirmDemand, now confirmed.
         */
        fun showConfirmedDemand(demand: DemandLeseEntity)

        fun showError(t: Throwable)
    }

    interface Presenter {

        fun getAwaitTaskSureList(page: Int, pageSize: Int)

        fun confirmDemand(demand: DemandLeseEntity, onProgressListener: OnProgressListener)
    }
}
