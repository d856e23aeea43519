/*
 * Loads the user's task records for a given type and passes the result or the error to the view.
 * bindProgress ties progress display to the request, and bindView ties it to the view.
 */
package com.jalnomex.kfx.taskcontract.presenter

import com.jalnomex.kfx.core.model.api.DemandModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.bindProgress
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.taskcontract.contract.MyTaskRecordListContract
import javax.inject.Inject

class MyTaskRecordListPresenterImpl @Inject constructor(
    val view: MyTaskRecordListContract.View,
    val model: DemandModel
) : BasePresenter(), MyTaskRecordListContract.Presenter {
    override fun getMyTaskRecordList(type: String, listener: OnProgressListener?) {
        // The type string goes to the model unchanged; bindProgress and bindView are applied
        // before applySchedulers in this chain.
        model.getMyTaskRecordList(type)
            .bindProgress(listener)
            .bindView(view)
            .applySchedulers()
            .subscribe(
                {
                    view.showMyTaskRecordListSuccess(it)
                },
                {
                    view.showMyTaskRecordListFailed(it)
                }
            )
    }
}
