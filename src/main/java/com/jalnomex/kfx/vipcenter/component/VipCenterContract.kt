package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.core.model.entity.UserEntity

/**
 * getUserInfo takes no arguments. The view has a separate callback for failure, which carries the
 * Throwable.
 */
interface VipCenterContract {

    interface VipCenterView {
        fun showUserInfo(userInfo: UserEntity)
        fun getUserInfoFail(e: Throwable)
        /** [cashAsset] (cents) is the most the user may withdraw. */
        fun showBalance(cashAsset: Long)
    }

    interface VipCenterPresenter {
        fun getUserInfo()
    }

}
