package com.jalnomex.kfx.vipcenter.presenter

import com.jalnomex.kfx.core.model.entity.VipRealNameInfoEntity
import com.jalnomex.kfx.core.model.api.LinkApi
import com.jalnomex.kfx.core.model.api.VipCenterV2Model
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.schedule
import com.jalnomex.kfx.core.util.showProgress
import com.jalnomex.kfx.vipcenter.component.RealNameVertifyContract
import rx.Subscriber
import javax.inject.Inject

class VipRealNameVertifyPresenter @Inject constructor
(private val view: RealNameVertifyContract.View
, private val model: VipCenterV2Model
, private val smsModel: LinkApi
): BasePresenter(), RealNameVertifyContract.Presenter {

    override fun realNameVertify(
            userName: String,
            IDType: String,
            IDNumber: String,
            code: String,
            listener: OnProgressListener) {

        model.realNameVertify(userName, IDType, IDNumber, code)
                .bindView(view)
                .showProgress(listener)
                .subscribe(object : Subscriber<HttpResult<*>>() {
                    override fun onNext(result: HttpResult<*>?) {
                        // The HttpResult is passed on unchanged, so the view decides whether it
                        // means success or failure. A null emission throws here.
                        view.onRealNameVerified(result!!)
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        // The view gets the raw throwable, with no mapping to a message.
                        view.onRealNameVerifyError(e!!)
                    }
                })
    }

    override fun getSmsVerificationCode(mobile: String) {
        // Success is signalled only through onNext. A stream that completes without emitting never
        // tells the view the code was sent.
        smsModel.deleteLink(mobile)
                .schedule()
                .bindView(view)
                .subscribe(object : Subscriber<Void>(){
                    override fun onNext(t: Void?) {
                        // The view gets back the same mobile number that was requested.
                        view.onVerificationCodeSent(mobile)
                    }

                    override fun onError(e: Throwable?) {
                        view.onVerificationCodeError(e!!)
                    }

                    override fun onCompleted() {}
                })
    }

    override fun getRealNameInfo(userId: String, listener: OnProgressListener) {
        model.getRealNameList(userId)
                .schedule()
                .bindView(view)
                .showProgress(listener)
                .subscribe(object : Subscriber<VipRealNameInfoEntity>(){
                    override fun onNext(info: VipRealNameInfoEntity?) {
                        view.onRealNameInfo(info!!)
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        view.onRealNameInfoError(e!!)
                    }

                })
    }
}
