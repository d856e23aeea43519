/*
 * Bridges the demand model to the awaiting-confirmation screen: each method starts an Rx call on
 * DemandModel, routes it through schedule() and bindView(view), and reports the outcome to the
 * injected view. Confirming also goes through withProgress with the caller's progress listener,
 * while list loading reports through a plain Subscriber without progress.
 */
package com.jalnomex.kfx.taskcontract.presenter

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DemandLeseEntity
import com.jalnomex.kfx.core.model.api.DemandModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber
import com.jalnomex.kfx.core.util.schedule
import com.jalnomex.kfx.core.util.withProgress
import com.jalnomex.kfx.taskcontract.contract.AwaitTaskToSure
import rx.Subscriber
import javax.inject.Inject

class AwaitTaskToSurePresenter @Inject constructor(private val view: AwaitTaskToSure.View,
                                                   private val model: DemandModel): BasePresenter(), AwaitTaskToSure.Presenter {
    /**
     * On success the server's string result is ignored, and the view is handed back the same
     * demand that was passed in.
     */
    override fun confirmDemand(demand: DemandLeseEntity, onProgressListener: OnProgressListener) {
        model.confirmDemand(demand.requireId)
                .schedule()
                .bindView(view)
                .withProgress(onProgressListener)
                .subscribe(object : ProgressSubscriber<String>(onProgressListener) {
                    override fun onSuccess(result: String?) {
                        view.showConfirmedDemand(demand)
                    }

                    override fun onError(t: Throwable?) {
                        view.showError(t!!)
                    }
                })
    }

    /**
     * page and pageSize are not sent to the model and only shape the error call: page 2 with
     * pageSize 20 gives showListError(t, false, false), while page 1 with pageSize 10 gives (t,
     * true, true).
     */
    override fun getAwaitTaskSureList(page: Int, pageSize: Int) {
        model.awaitTaskSureList()
                .schedule()
                .bindView(view)
                .subscribe(object : Subscriber<CommonListEntity<DemandLeseEntity>>() {
                    override fun onNext(entity: CommonListEntity<DemandLeseEntity>?) {
                        onSuccess(entity)
                    }

                    override fun onCompleted() {

                    }

                    override fun onError(t: Throwable?) {
                        view.showListError(t!!, page == 1, pageSize != 20)
                    }

                    fun onSuccess(entity: CommonListEntity<DemandLeseEntity>?) {
                        view.showList(entity!!)
                    }

                })
    }
}
