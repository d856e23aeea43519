/*
 * Requests task info from DemandModel as a JsonObject and splits it into four string values for
 * MyTaskInfoContract.View. Any error from the chain goes to showMyTaskInfoFailed.
 */
package com.jalnomex.kfx.taskcontract.presenter

import com.jalnomex.kfx.core.model.api.DemandModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.bindProgress
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.getAsString2
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.threadSwitch
import com.jalnomex.kfx.taskcontract.contract.MyTaskInfoContract
import com.google.gson.JsonObject
import javax.inject.Inject

class MyTaskInfoPresenterImpl @Inject constructor(val view: MyTaskInfoContract.View,
                                                  val model: DemandModel
                                                  ) : BasePresenter(), MyTaskInfoContract.Pressenter {
    /**
     * 请求 我的任务信息 列表
     */
    override fun getMyTaskInfo(listener: OnProgressListener?) {
        // The result is handled by two lambdas instead of a Subscriber: the first receives the
        // JsonObject, and the second receives any Throwable. The listener may be null.
        model.myTaskInfo.bindView(view).bindProgress(listener)
                .threadSwitch()
                .subscribe({ obj: JsonObject ->
                    val unlockedValue = obj.getAsString2("unlockedValue")
                    val notValue = obj.getAsString2("notValue")
                    val sppedGive = obj.getAsString2("sppedGive")
                    val alreadyNumber = obj.getAsString2("alreadyNumber")
                    // All four values are strings, so a swapped argument would still compile. The
                    // order unlockedValue, notValue, sppedGive, alreadyNumber must match the
                    // parameter order of showMyTaskInfoSuccess.
                    view.showMyTaskInfoSuccess(unlockedValue, notValue, sppedGive, alreadyNumber)
                }, {
                    view.showMyTaskInfoFailed(it)
                })
    }

}
