package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 邻里首页: the neighbourhoods near a point (map and list) and the people near it.
 */
interface NeighbourhoodMianContract {

    /**
     * 附近的人
     */
    interface NearbyPersonView {
        fun getNeighbouthoodMemberListSuccess(entityList: CommonListEntity<NeighboursEntity>)

        fun getNeighbouthoodMemberListFaul(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable?)
    }

    /**
     * 附近的小区; jsonMap holds neighborsListType ("1" there are neighbourhoods near the point)
     */
    interface NeighbourhoodView {
        fun getNeighbourhoodMainListSuccess(entityList: CommonListEntity<NeighboursEntity>)

        fun getNeighbourhoodMainListFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable?)
    }

    interface Presenter {
        /**
         * 获取附近的人列表
         */
        fun getNeighbourhoodMainList(lon: Double, lat: Double, page: Int, pageSize: Int, onProgressListener: OnProgressListener? = null)

        /**
         * 获取附近的小区列表
         */
        fun getNeighbouthoodMemberList(lon: Double, lat: Double, page: Int, pageSize: Int, onProgressListener: OnProgressListener? = null)
    }
}
