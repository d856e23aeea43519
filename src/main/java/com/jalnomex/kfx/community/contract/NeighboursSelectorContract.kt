/*
 * Declares both sides of loading the user's community list: the presenter fetches it, optionally
 * reporting progress, and the view receives the result.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface NeighboursSelectorContract {

    /**
     * With the defaults, a success call can pass just the list.
     */
    interface View{
        /**
         * 我的社区列表
         */
        fun showMyNeighboursList(list: CommonListEntity<NeighboursEntity>?, isSuccess: Boolean = true, throwable: Throwable? = null)
    }

    interface Presenter{
        /**
         * 获取我的社区列表
         */
        fun getMyNeighboursList(listener: OnProgressListener? = null)
    }

}
