/*
 * Loads and confirms a single demand through DemandModel and routes each outcome to
 * DemandDetail.View. Both methods check the id first: a null id skips the request and reports a
 * DataParseException through showDemandDetailFail. Otherwise the call is chained through
 * threadSwitch, bindView and bindProgress, and the result is read by a ProgressSubscriber built
 * with the same OnProgressListener.
 */
package com.jalnomex.kfx.taskcontract.presenter

import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.model.error.DataParseException
import com.jalnomex.kfx.core.model.api.DemandModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.bindProgress
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber
import com.jalnomex.kfx.core.util.threadSwitch
import com.jalnomex.kfx.taskcontract.contract.DemandDetail
import javax.inject.Inject

class DemandDetailPresenterImpl
@Inject constructor(
    private val model: DemandModel,
    private val view: DemandDetail.View
) : BasePresenter(), DemandDetail.Presenter {


    override fun confirmDemand(demandId: String?, onProgressListener: OnProgressListener) {
        if (null != demandId) {
            model.confirmDemand(demandId)
                .threadSwitch()
                .bindView(view)
                .bindProgress(onProgressListener)
                .subscribe(object : ProgressSubscriber<String>(onProgressListener) {
                    override fun onSuccess(data: String?) {
                        view.confirmDemandSuccess()
                    }

                    override fun onError(e: Throwable?) {
                        view.confirmDemandFail(e!!)
                    }
                })

        } else {
            // A null id during confirmation is reported through showDemandDetailFail, not
            // confirmDemandFail, so it shares the view's detail-failure path.
            view.showDemandDetailFail(DataParseException())
        }
    }

    override fun getDemandDetail(demandId: String?, onProgressListener: OnProgressListener) {
        if (null != demandId) {
            model.getDemandDetail(demandId)
                .threadSwitch()
                .bindView(view)
                .bindProgress(onProgressListener)
                .subscribe(object : ProgressSubscriber<DemandEntity>(onProgressListener) {
                    override fun onSuccess(data: DemandEntity?) {
                        // The requested id is written onto the returned entity, replacing any id
                        // the response carried, so the view receives the id it asked for. A null
                        // entity throws NullPointerException at the !! before this step.
                        data!!.id = demandId
                        view.showDemandDetail(data)
                    }

                    override fun onError(e: Throwable?) {
                        // A null Throwable throws NullPointerException at the !! instead of
                        // reaching the view.
                        view.showDemandDetailFail(e!!)
                    }
                })
        } else {
            view.showDemandDetailFail(DataParseException())
        }
    }

}
