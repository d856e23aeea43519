package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.core.model.entity.ShareAssentEntity
import com.jalnomex.kfx.core.model.entity.VoucherEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.widget.EmptyLayout

/**
 * 充值：余额、支付宝/微信下单、向服务端查询支付结果（只有服务端确认的支付才算成功）
 */
interface VoucherCenterContract {

    interface View {
        fun getMemberAsset(entity: ShareAssentEntity)

        fun getMemberAssetFail(throwable: Throwable)

        fun doAlipayChatPaySuccess(entity: VoucherEntity)

        /** A prepay order, Alipay's or WeChat's, could not be made. */
        fun doAlipayChatPayFail(throwable: Throwable)

        fun doWeChatPrePaySuccess(entity: VoucherEntity)

        fun queryAlipayChatSuccess(entity: VoucherEntity)

        /** The server's payment query failed, Alipay's or WeChat's. */
        fun queryAlipayChatFail(throwable: Throwable)

        fun queryRecWeChatPayNotifySuccess(entity: VoucherEntity)
    }

    interface Presenter {
        /** Loads the member's assets into [loadingView]. */
        fun attachLoadingView(loadingView: EmptyLayout)

        /** An Alipay order of [amount] cents. */
        fun payAliPay(amount: Int, body: String, listener: OnProgressListener)

        /** A WeChat order of [amount] cents. */
        fun payWxPay(amount: Int, body: String, subject: String, listener: OnProgressListener)

        /** Asks the server whether the WeChat order [outTradeNo] was paid. */
        fun checkPayResult(outTradeNo: String, listener: OnProgressListener)

        /** Asks the server whether the Alipay order [outTradeNo] was paid. */
        fun queryAlipayChat(outTradeNo: String, listener: OnProgressListener)
    }
}
