/*
 * Drives the withdrawal-to-Alipay screen through four independent model requests, each subscribed
 * with view callbacks: the account for a channel, whether a withdrawal account is bound, whether a
 * withdrawal password is set, and the withdrawal itself. The two status checks read the access
 * token from UserSession when they are called, so they need a logged-in session. The withdrawal
 * passes amount, Alipay id and password to bindingIdCard and shows progress through the caller's
 * listener.
 */
package com.jalnomex.kfx.vipcenter.presenter

import com.jalnomex.kfx.core.model.api.VipCenterV2Model
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.schedule
import com.jalnomex.kfx.core.util.showProgress
import com.jalnomex.kfx.vipcenter.component.DepositKbToAlipayContract
import javax.inject.Inject

/**
 * 筷币提现到支付宝：提现到绑定的支付宝账号，与银行卡提现同一接口
 */
class DepositKbToAlipayPresenter @Inject constructor(
        private val view: DepositKbToAlipayContract.View,
        private val model: VipCenterV2Model) : BasePresenter(), DepositKbToAlipayContract.presenter {

    override fun setPayPwd(channel: String) {
        model.get3PayAccount(channel)
                .schedule()
                .bindView(view)
                .subscribe({ view.getAlipayInfoSuccess(it) }, { view.getAlipayInfoFail(it) })
    }

    override fun binddingCheck() {
        model.getCashBindState(UserSession.getAccessToken())
                .schedule()
                .bindView(view)
                .subscribe({ view.getCashBindStateSuccess(it) }, { view.getCashBindStateFali(it) })
    }

    override fun cashCheckPwd() {
        model.isSetGetCashPassword(UserSession.getAccessToken())
                .schedule()
                .bindView(view)
                .subscribe({ view.isSetGetCashPasswordSuccess(it) }, { view.isSetGetCashPasswordFail(it) })
    }

    override fun depositKbToAlipay(amount: String, alipayId: String, password: String, listener: OnProgressListener) {
        // No parsing or range check happens here. The amount stays the String the caller gave, and
        // all three values go to the model exactly as passed.
        model.bindingIdCard(amount, alipayId, password)
                .bindView(view)
                .showProgress(listener)
                .subscribe({ view.depositKbToAlipaySuccess(it) }, { view.depositKbToAlipayFail(it) })
    }
}
