/*
 * Fetches a demand list filtered by status and stops a single demand, both through DemandModel,
 * and routes each outcome to MainDemandListContract.View. Callers must pass a non-null status and
 * requireId. Both are unwrapped with !!, so a null throws NullPointerException before any request
 * is built.
 */
package com.jalnomex.kfx.taskcontract.presenter

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.model.api.DemandModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.bindProgress
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber
import com.jalnomex.kfx.core.util.threadSwitch
import com.jalnomex.kfx.taskcontract.contract.MainDemandListContract
import rx.Subscriber
import javax.inject.Inject

/**
 * 查询发布的列表P层
 */

class MainDemandListPresenter @Inject constructor(private val view: MainDemandListContract.View,
                                                  private val model: DemandModel) : BasePresenter(), MainDemandListContract.Presenter {

    override fun getMyDemandList(status: String?, uploadListener: OnProgressListener?) {
        // uploadListener may be null and is passed to bindProgress unchanged. The list is read by
        // a plain Subscriber rather than a ProgressSubscriber, so only bindProgress receives the
        // listener.
        model.getMyDemandList(status!!).threadSwitch()
                .bindView(view).bindProgress(uploadListener)
                .subscribe(object : Subscriber<CommonListEntity<DemandEntity>>() {
                    override fun onCompleted() {

                    }

                    override fun onNext(t: CommonListEntity<DemandEntity>?) {
                        // A null list throws NullPointerException at the !! instead of reaching
                        // getMyDemandListSuccess.
                        view.getMyDemandListSuccess(t!!)
                    }

                    override fun onError(e: Throwable?) {
                        view.getMyDemandListFail(e!!)
                    }
                })
    }


    override fun stopDemand(requireId: String?, onProgressListener: OnProgressListener) {
        // The listener is given both to bindProgress and to the ProgressSubscriber. Its onSuccess
        // ignores the returned string and only signals stopDemandSuccess.
        model.stopDemand(requireId!!)
                .bindView(view)
                .bindProgress(onProgressListener)
                .subscribe(object : ProgressSubscriber<String>(onProgressListener) {
                    override fun onSuccess(data: String?) {
                        view.stopDemandSuccess()
                    }

                    override fun onError(e: Throwable?) {
                        view.stopDemandFail(e!!)
                    }
                })
    }
}
