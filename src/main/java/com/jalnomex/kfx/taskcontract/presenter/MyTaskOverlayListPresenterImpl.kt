/*
 * Requests the task overlay list from DemandModel and passes the emitted value or error straight
 * to MyTaskOverlayListContract.View without changing it.
 */
package com.jalnomex.kfx.taskcontract.presenter

import com.jalnomex.kfx.core.model.api.DemandModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.bindProgress
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.threadSwitch
import com.jalnomex.kfx.taskcontract.contract.MyTaskOverlayListContract
import javax.inject.Inject

class MyTaskOverlayListPresenterImpl @Inject constructor(val view: MyTaskOverlayListContract.View,
                                                         val model: DemandModel
                                                         ) : BasePresenter(), MyTaskOverlayListContract.Presenter {
    override fun getMyTaskOverlayList(listener: OnProgressListener?) {
        // The listener may be null and is passed to bindProgress unchanged. Each emitted item
        // calls showMyTaskOverlayListSuccess, and an error ends in showMyTaskOverlayListFailed.
        model.myTaskOverlayList.bindProgress(listener).bindView(view)
                .threadSwitch()
                .subscribe({
                    view.showMyTaskOverlayListSuccess(it)
                }, {
                    view.showMyTaskOverlayListFailed(it)
                })
    }
}
