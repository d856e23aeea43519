/*
 * Defines the asset-list contract: the presenter requests the list, and the view receives either
 * the entity or the error.
 */
package com.jalnomex.kfx.taskcontract.contract

import com.jalnomex.kfx.core.model.entity.ListAssetsEntity

interface ContractProperty {

    interface View{

        /**
         * 获取资产列表
         *
         */
        fun getListAssetaSuccess(entity: ListAssetsEntity)

        fun getListAssetsFail(e: Throwable)

    }
    interface Presenter {

        fun getlistAssets()
    }
}
