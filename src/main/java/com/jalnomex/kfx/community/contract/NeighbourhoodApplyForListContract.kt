/*
 * Declares the paged application list and the call that decides an application, each with its own
 * callbacks on View.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 入驻申请管理: a manager sees the applications to the neighbourhood and agrees or refuses.
 */
interface NeighbourhoodApplyForListContract {

    interface View {
        fun getGuanliListSuccess(entityList: CommonListEntity<NeighboursEntity>)

        /**
         * isRefresh and hasMore let the view tell a failed first page from a failed next page.
         * throwable may be null.
         */
        fun getGuanliListFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable?)

        /**
         * Success gives only a message, not the decided state, unlike applyThroughSuccess on the
         * detail screen.
         */
        fun agreeInNeighbourhoodSuccess(message: String)

        fun agreeInNeighbourhoodFail(throwable: Throwable)
    }

    interface presenter {
        /**
         * 获取申请管理列表
         */
        fun getGuanliList(neighborhoodId: String, page: Int, pageSize: Int, onProgressListener: OnProgressListener? = null)

        /**
         * 处理申请: neighborState "1" agrees, "2" refuses
         */
        fun agreeInNeighbourhood(neighborhoodId: String, neighborhoodUserid: String, neighborState: String, onProgressListener: OnProgressListener? = null)
    }
}
