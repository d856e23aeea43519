/*
 * Declares following, unfollowing and share-link requests for a shared ad. Each success callback
 * carries a ShareAdvEntity, and each failure carries only a Throwable. Every presenter call
 * requires a non-null OnProgressListener.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.ShareAdvEntity
import com.jalnomex.kfx.core.model.entity.ShareLinkEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

// ********************************************
// 分享广告详情的View和Presenter
// ********************************************

interface ShareAdvInfoContract {

    interface View {
        fun followShareAdvSuccess(entity: ShareAdvEntity)
        fun followSHareAdvFailed(throwable: Throwable)
        fun unFollowShareAdvSuccess(entity: ShareAdvEntity)
        fun unFollowSHareAdvFailed(throwable: Throwable)
        /**
         * Takes the ad and the platform along with the resulting link.
         */
        fun showShareLink(entity: ShareAdvEntity, sharePlatform: String, result: ShareLinkEntity)
        fun showShareLinkFailed(throwable: Throwable)
    }

    interface Presenter {
        fun followShareAdv(entity: ShareAdvEntity, listener: OnProgressListener)
        fun unFollowShareAdv(entity: ShareAdvEntity, listener: OnProgressListener)
        fun requestShareLink(entity: ShareAdvEntity, sharePlatform: String, listener: OnProgressListener)
    }
}
