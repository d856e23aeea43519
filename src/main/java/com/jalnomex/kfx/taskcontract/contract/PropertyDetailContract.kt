/*
 * Contract for a paged PropertyDetailEntity list: Presenter either refreshes from the start,
 * optionally from local data, or loads a later page.
 */
package com.jalnomex.kfx.taskcontract.contract

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.PropertyDetailEntity

interface PropertyDetailContract {
    interface Presenter {
        fun loadMoreAssetsList(oldData: List<PropertyDetailEntity>, page: Int, pageSize: Int)
        fun refreshAssetsList(loadLocalData: Boolean, pageSize: Int)
    }

    interface View {
        fun showAssetsList(entityCommonListEntity: CommonListEntity<PropertyDetailEntity>)
        /**
         * A failure reports the page, whether it was a refresh, the hasMore flag and the cause.
         */
        fun showAssetsListFail(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable)
    }
}
