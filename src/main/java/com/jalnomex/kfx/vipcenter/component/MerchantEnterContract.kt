/*
 * Declares the merchant-entry presenter calls and the View2 callbacks they report through: each
 * call reports success with a MerchantEntity or failure with a Throwable.
 */
package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.core.model.entity.MerchantEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface MerchantEnterContract {

    interface Presenter {
        /**
         * The listener is optional here, while submitMerchantInfo requires one.
         */
        fun getMerchantList(uploadListener: OnProgressListener? = null)

        /**
         * @param entity 商人信息
         * @param imgList 身份证实名认证的照片地址列表
         * @param uploadListener 上传监听
         */
        fun submitMerchantInfo(entity: MerchantEntity, imgList: List<String>?, uploadListener: OnProgressListener)

    }

    interface View2 {
        fun showMerchantMessageSuccess(entity: MerchantEntity)
        fun showMerchantMessageFail(throwable: Throwable)

        fun submitMerchantInfoSuccess(entity: MerchantEntity)
        fun submitMerchantInfoFail(throwable: Throwable)
    }

}
