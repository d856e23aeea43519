/*
 * Drives the withdrawal screen: it loads the user's bank cards, checks whether a withdrawal
 * password is set, and submits a withdrawal. Each result or error goes to the matching view
 * method.
 */
package com.jalnomex.kfx.vipcenter.presenter

import com.jalnomex.kfx.core.model.api.VipCenterV2Model
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.schedule
import com.jalnomex.kfx.core.util.showProgress
import com.jalnomex.kfx.vipcenter.component.DepositKbToIdcardContract
import javax.inject.Inject

/**
 * 筷币提现到银行卡
 */
class AccountService @Inject constructor(
        private val view: DepositKbToIdcardContract.View,
        private val model: VipCenterV2Model) : BasePresenter(), DepositKbToIdcardContract.Presenter {

    override fun getIdCardInfo() {
        // The first two requests send the session's access token; the withdrawal call below passes
        // only the amount, card id and password.
        model.getBankList(UserSession.getAccessToken())
                .schedule()
                .bindView(view)
                .subscribe({ view.getIdCardInfoSuccess(it) }, { view.getInCardInfoFail(1, true, false, it) })
    }

    override fun checkCashPassword() {
        model.isSetGetCashPassword(UserSession.getAccessToken())
                .schedule()
                .bindView(view)
                .subscribe({ view.isSetGetCashPasswordSuccess(it) }, { view.isSetGetCashPasswordFail(it) })
    }

    override fun depositKbToIdCard(amount: String, cardId: String, password: String, listener: OnProgressListener) {
        // The amount is passed on as the string the caller gave, with no parsing here.
        model.bindingIdCard(amount, cardId, password)
                .bindView(view)
                .showProgress(listener)
                .subscribe({ view.depositKbToIdCardSuccess(it) }, { view.depositKbToIdCardFail(it) })
    }
}
