package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.core.model.entity.IdCardEntity
import com.jalnomex.kfx.core.model.entity.VipRealNameInfoEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 绑定支付宝：实名信息（持有人姓名）、已绑定的账号、绑定
 */
interface BindingAlipayContract {

    interface View {
        fun getRealNameInfoSuccess(result: VipRealNameInfoEntity)

        fun getRealNameInfoFail(throwable: Throwable)

        fun getAlipayInfoSuccess(result: IdCardEntity)

        fun getAlipayInfoFail(throwable: Throwable)

        fun bindingAlipaySuccess(result: HttpResult<*>)

        fun bindingAlipayFail(throwable: Throwable)
    }

    interface presenter {
        /** Loads the real name of [userId], the holder an Alipay account is bound in. */
        fun getAlipayInfo(userId: String, listener: OnProgressListener)

        /** Loads the account bound for the pay [channel] ("alipay"). */
        fun setAlipayType(channel: String)

        fun bindAlipay(account: String, name: String, listener: OnProgressListener)
    }
}
