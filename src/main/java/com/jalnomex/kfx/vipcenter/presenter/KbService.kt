/*
 * Backs the two bank-card binding pages. getRealName fetches the holder's name, getBankId looks up
 * the bank for a typed card number, and determineBank binds that number through the model's
 * unboundBank. Each result is routed to the view's matching callback. The lookup and the bind also
 * show progress through the caller's listener.
 */
package com.jalnomex.kfx.vipcenter.presenter

import com.jalnomex.kfx.core.model.api.VipCenterV2Model
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.schedule
import com.jalnomex.kfx.core.util.showProgress
import com.jalnomex.kfx.vipcenter.component.BindingIdCardContract
import javax.inject.Inject

/**
 * 绑定银行卡：先查卡号所属银行，再确认绑定；持卡人为实名认证的姓名
 */
class KbService @Inject constructor(
        private val view: BindingIdCardContract.BindingIdCardContractView,
        private val model: VipCenterV2Model) : BasePresenter(), BindingIdCardContract.BindingIdCardContractPresenter {

    override fun getRealName(userId: String) {
        // A failed lookup reaches an empty error handler, so the view gets no callback and its
        // holder name stays as it was.
        model.getRealNameList(userId)
                .schedule()
                .bindView(view)
                .subscribe({ view.getRealNameSuccess(it) }, { })
    }

    override fun getBankId(account: String, listener: OnProgressListener) {
        model.getBankId(account)
                .schedule()
                .bindView(view)
                .showProgress(listener)
                .subscribe({ view.getBankIdSuccess(it) }, { view.getBankIdFail(it) })
    }

    override fun determineBank(account: String, listener: OnProgressListener) {
        // The model's unboundBank is its call of bank/determineBank, which binds the card.
        model.unboundBank(account)
                .bindView(view)
                .showProgress(listener)
                .subscribe({ view.determineBankSuccess(it) }, { view.determineBankFail(it) })
    }
}
