/*
 * Drives the Alipay binding screen. Each of the three methods starts one model request, passes it
 * through the shared schedule/bindView chain, and hands the result to the view's matching success
 * or failure callback. getAlipayInfo loads the real-name record, which supplies the holder's name.
 * setAlipayType asks for the account of a given channel. bindAlipay submits the account and name.
 * The two calls that take an OnProgressListener also show progress through it.
 */
package com.jalnomex.kfx.vipcenter.presenter

import com.jalnomex.kfx.core.model.api.VipCenterV2Model
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.schedule
import com.jalnomex.kfx.core.util.showProgress
import com.jalnomex.kfx.vipcenter.component.BindingAlipayContract
import javax.inject.Inject

/**
 * 绑定支付宝：持有人为实名认证的姓名
 */
class BindingAlipayPresenter @Inject constructor(
        private val view: BindingAlipayContract.View,
        private val model: VipCenterV2Model) : BasePresenter(), BindingAlipayContract.presenter {

    override fun getAlipayInfo(userId: String, listener: OnProgressListener) {
        model.getRealNameList(userId)
                .schedule()
                .bindView(view)
                .showProgress(listener)
                .subscribe({ view.getRealNameInfoSuccess(it) }, { view.getRealNameInfoFail(it) })
    }

    override fun setAlipayType(channel: String) {
        model.get3PayAccount(channel)
                .schedule()
                .bindView(view)
                .subscribe({ view.getAlipayInfoSuccess(it) }, { view.getAlipayInfoFail(it) })
    }

    override fun bindAlipay(account: String, name: String, listener: OnProgressListener) {
        model.bindingAlipay(account, name)
                .bindView(view)
                .showProgress(listener)
                .subscribe({ view.bindingAlipaySuccess(it) }, { view.bindingAlipayFail(it) })
    }
}
