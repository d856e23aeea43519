package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.IdCardEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 筷币提现到银行卡：已绑定的银行卡、是否设置提现密码、提现
 */
interface DepositKbToIdcardContract {

    interface View {
        fun getIdCardInfoSuccess(commonListEntity: CommonListEntity<IdCardEntity>)

        fun getInCardInfoFail(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable)

        /** [isSet] is "0" while no cash password has been set. */
        fun isSetGetCashPasswordSuccess(isSet: String)

        fun isSetGetCashPasswordFail(throwable: Throwable)

        fun depositKbToIdCardSuccess(httpResult: HttpResult<*>)

        fun depositKbToIdCardFail(throwable: Throwable)
    }

    interface Presenter {
        fun getIdCardInfo()

        fun checkCashPassword()

        /** [amount] in cents, to the card [cardId], with the 6-digit cash [password]. */
        fun depositKbToIdCard(amount: String, cardId: String, password: String, listener: OnProgressListener)
    }
}
