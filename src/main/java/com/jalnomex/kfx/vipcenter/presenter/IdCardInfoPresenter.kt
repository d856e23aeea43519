/*
 * Presenter for the unbandBank action. It calls VipCenterV2Model.getCashPassword with the account
 * and passes the stream through the schedule, bindView and showProgress extensions. It then
 * reports to the injected view through a ProgressSubscriber tied to the same OnProgressListener:
 * success calls unbandBankSuccess and any error calls unbandBankFail.
 */
package com.jalnomex.kfx.vipcenter.presenter

import com.jalnomex.kfx.core.model.api.VipCenterV2Model
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber
import com.jalnomex.kfx.core.util.schedule
import com.jalnomex.kfx.core.util.showProgress
import com.jalnomex.kfx.vipcenter.component.IdCardInfoContract
import javax.inject.Inject

class IdCardInfoPresenter @Inject constructor(
        private val view: IdCardInfoContract.View,
        private val model: VipCenterV2Model):BasePresenter(), IdCardInfoContract.presenter {

    /**
     * 退订银行卡
     */
    override fun unbandBank(account: String?, dialog: OnProgressListener) {
        // A null account throws NullPointerException here, before any request is built.
        model.getCashPassword(account!!)
                .schedule()
                .bindView(view)
                .showProgress(dialog)
                .subscribe(object: ProgressSubscriber<String>(dialog){
                    // The String result is not used; reaching onSuccess is the only signal passed
                    // to the view.
                    override fun onSuccess(t: String?) {
                        view.unbandBankSuccess()
                    }
                    override fun onError(e: Throwable?) {
                        view.unbandBankFail(e!!)
                    }
                })
    }

}
