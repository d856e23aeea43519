/*
 * Runs the recharge screen. attachLoadingView loads the member's asset from CreditApi into the
 * given EmptyLayout. The two pay methods create an Alipay or WeChat order, and the two query
 * methods ask the server for an order's outcome by its outTradeNo. Each call is scheduled, bound
 * to the view, and drives the caller's progress indicator before results reach the view callbacks.
 */
package com.jalnomex.kfx.vipcenter.presenter

import com.jalnomex.kfx.core.model.api.CreditApi
import com.jalnomex.kfx.core.model.api.VipCenterV2Model
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.schedule
import com.jalnomex.kfx.core.util.withProgress
import com.jalnomex.kfx.core.widget.EmptyLayout
import com.jalnomex.kfx.vipcenter.component.VoucherCenterContract
import javax.inject.Inject

/**
 * 充值：下单后由支付 SDK 支付，结果只以服务端的查询为准
 */
class VoucherCenterPresenter @Inject constructor(
        private val view: VoucherCenterContract.View,
        private val model: VipCenterV2Model,
        private val assetModel: CreditApi) : BasePresenter(), VoucherCenterContract.Presenter {

    override fun attachLoadingView(loadingView: EmptyLayout) {
        // The user id is read from UserSession at call time. The loadingView passed in is what
        // withProgress drives, not a dialog.
        assetModel.getShareAssent(UserSession.getUserId())
                .schedule()
                .bindView(view)
                .withProgress(loadingView)
                .subscribe({ view.getMemberAsset(it) }, { view.getMemberAssetFail(it) })
    }

    override fun payAliPay(amount: Int, body: String, listener: OnProgressListener) {
        // body is passed twice, filling both text positions of doAlipayChatPay.
        model.doAlipayChatPay(amount, body, body)
                .schedule()
                .bindView(view)
                .withProgress(listener)
                .subscribe({ view.doAlipayChatPaySuccess(it) }, { view.doAlipayChatPayFail(it) })
    }

    override fun payWxPay(amount: Int, body: String, subject: String, listener: OnProgressListener) {
        model.doWeChatPrePay(amount, body)
                .schedule()
                .bindView(view)
                .withProgress(listener)
                .subscribe({ view.doWeChatPrePaySuccess(it) }, { view.doAlipayChatPayFail(it) })
    }

    override fun checkPayResult(outTradeNo: String, listener: OnProgressListener) {
        // Failures of both result queries reach queryAlipayChatFail, so the view handles a failed
        // WeChat or Alipay check in one callback.
        model.queryRecWeChatPayNotify(outTradeNo)
                .schedule()
                .bindView(view)
                .withProgress(listener)
                .subscribe({ view.queryRecWeChatPayNotifySuccess(it) }, { view.queryAlipayChatFail(it) })
    }

    override fun queryAlipayChat(outTradeNo: String, listener: OnProgressListener) {
        model.queryAlipayChat(outTradeNo)
                .schedule()
                .bindView(view)
                .withProgress(listener)
                .subscribe({ view.queryAlipayChatSuccess(it) }, { view.queryAlipayChatFail(it) })
    }
}
