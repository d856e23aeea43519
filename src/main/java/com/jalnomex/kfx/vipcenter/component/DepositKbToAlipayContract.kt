package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.core.model.entity.IdCardEntity
import com.jalnomex.kfx.core.model.entity.VipGetChargeBindStateEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 筷币提现到支付宝：绑定状态、支付宝账号、是否设置提现密码、提现
 */
interface DepositKbToAlipayContract {

    interface View {
        /** [isSet] is "0" while no cash password has been set. */
        fun isSetGetCashPasswordSuccess(isSet: String)

        fun isSetGetCashPasswordFail(throwable: Throwable)

        fun getCashBindStateSuccess(entity: VipGetChargeBindStateEntity)

        fun getCashBindStateFali(throwable: Throwable)

        fun getAlipayInfoSuccess(entity: IdCardEntity)

        fun getAlipayInfoFail(throwable: Throwable)

        fun depositKbToAlipaySuccess(httpResult: HttpResult<*>)

        fun depositKbToAlipayFail(throwable: Throwable)
    }

    interface presenter {
        /** Loads the bound account of the pay [channel] ("alipay"). */
        fun setPayPwd(channel: String)

        fun binddingCheck()

        fun cashCheckPwd()

        /** [amount] in cents, to the Alipay account [alipayId], with the 6-digit cash [password]. */
        fun depositKbToAlipay(amount: String, alipayId: String, password: String, listener: OnProgressListener)
    }
}
