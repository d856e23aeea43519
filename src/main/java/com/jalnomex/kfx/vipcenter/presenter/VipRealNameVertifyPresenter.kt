/*
 * Presenter for real-name verification that connects the injected view to two models.
 * realNameVerify sends the name, ID type, ID number and code through
 * VipCenterV2Model.realNameVertify. sendVerificationCode calls LinkApi.deleteLink with the mobile
 * number. getRealNameInfo loads a VipRealNameInfoEntity by user id. Each flow subscribes once and
 * hands its value or error to a matching success or fail method on the view, and the presenter
 * keeps no state between calls.
 */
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
(private val view: RealNameVertifyContract.RealNameVertifyView
, private val model: VipCenterV2Model
, private val smsModel: LinkApi
): BasePresenter(), RealNameVertifyContract.Presenter {

    override fun realNameVerify(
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
                        // The HttpResult is forwarded whole without being inspected here; a null
                        // emission throws NullPointerException.
                        view.realNameVertifySuccess(result!!)
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        view.realNameVertifyFail(e!!)
                    }
                })
    }

    override fun sendVerificationCode(mobile: String) {
        smsModel.deleteLink(mobile)
                .schedule()
                .bindView(view)
                .subscribe(object : Subscriber<Void>(){
                    override fun onNext(t: Void?) {
                        // The Void emission carries no data, so the mobile number from the call is
                        // what the view receives.
                        view.getSmsVerificationCodeSuccess(mobile)
                    }

                    override fun onError(e: Throwable?) {
                        view.getSmsVerificationCodeFailed(e!!)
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
                        // The !! throws NullPointerException if the model emits a null entity.
                        view.getRealNameInfoSuccess(info!!)
                    }

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable?) {
                        view.getRealNameInfoFail(e!!)
                    }

                })
    }
}
