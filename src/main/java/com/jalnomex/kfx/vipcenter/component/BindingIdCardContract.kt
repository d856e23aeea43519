package com.jalnomex.kfx.vipcenter.component

import com.jalnomex.kfx.core.model.entity.IdCardEntity
import com.jalnomex.kfx.core.model.entity.VipRealNameInfoEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 绑定银行卡：持卡人（实名认证的姓名）、卡号所属的银行、确认绑定
 */
interface BindingIdCardContract {

    interface BindingIdCardContractView {
        fun getRealNameSuccess(result: VipRealNameInfoEntity)

        fun getBankIdSuccess(result: IdCardEntity)

        fun getBankIdFail(throwable: Throwable)

        fun determineBankSuccess(result: HttpResult<*>)

        fun determineBankFail(throwable: Throwable)
    }

    interface BindingIdCardContractPresenter {
        /** Loads the real name of [userId], the holder a card is bound in. */
        fun getRealName(userId: String)

        /** Finds the bank of the card number [account]; an unknown number fails. */
        fun getBankId(account: String, listener: OnProgressListener)

        /** Binds the card [account] to the signed-in user. */
        fun determineBank(account: String, listener: OnProgressListener)
    }
}
