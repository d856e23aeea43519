package com.jalnomex.kfx.base.contract

/**
 * 邀请好友：推荐码和推荐链接
 */
interface InviteFriendContract {

    interface Presenter {

        fun loadReferrerCode()

        fun loadReferrerUrl()
    }

    /**
     * The screen; requests bound to it end when it is destroyed.
     */
    interface View {

        fun getReferrerCode(referrerCode: String)

        fun getReferrerCodeFail(e: Throwable)

        fun getReferrerUrl(referrerUrl: String)

        fun getReferrerUrlFail(e: Throwable)
    }
}
