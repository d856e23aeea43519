/*
 * Loads the tasks the user took for one status and gives a task up, both through the injected
 * DemandModel. Each call binds its observable to the view and to a progress listener before
 * subscribing. The list reply goes to getMainTaskListSuccess, and its failure to
 * getMainTaskListFail. Giving up reports abandonedTaskSuccess or abandonedTaskFail.
 */
package com.jalnomex.kfx.taskcontract.presenter

import com.jalnomex.kfx.core.model.api.DemandModel
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.bindProgress
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber
import com.jalnomex.kfx.core.util.threadSwitch
import com.jalnomex.kfx.taskcontract.contract.MianTaskList
import rx.Subscriber
import javax.inject.Inject

/**
 * 我领取的任务列表P层: the tasks I took, by status ("1" in progress, "2" finished), and giving one up.
 */
class MainTaskListPresenterImpl @Inject constructor(private val model: DemandModel,
                                                    private val view: MianTaskList.View) : BasePresenter(), MianTaskList.Pressenter {

    /**
     * The whole list comes in one reply; page and pageSize only tell the view which request failed.
     */
    override fun getMainTaskList(status: String?, page: Int, pageSize: Int, uploadListener: OnProgressListener?) {
        // A null status throws here, before any request is made.
        model.getMainTaskList(status!!).threadSwitch()
                .bindView(view).bindProgress(uploadListener)
                .subscribe(object : Subscriber<CommonListEntity<TaskEntityV2>>() {
                    override fun onCompleted() {
                    }

                    override fun onNext(t: CommonListEntity<TaskEntityV2>?) {
                        view.getMainTaskListSuccess(t!!)
                    }

                    override fun onError(e: Throwable?) {
                        // isFirstPage is page == 1, so a failure with page 1 tells the view the
                        // first load failed. hasMore is always passed as false.
                        view.getMainTaskListFail(page, page == 1, false, e!!)
                    }
                })
    }

    override fun abandonedTask(requireId: String?, onProgressListener: OnProgressListener) {
        // A null requireId throws before the request starts. This call is not routed through
        // threadSwitch, unlike the list call above.
        model.abandonedTask(requireId!!)
                .bindView(view)
                .bindProgress(onProgressListener)
                .subscribe(object : ProgressSubscriber<String>(onProgressListener) {
                    override fun onSuccess(data: String?) {
                        view.abandonedTaskSuccess()
                    }

                    override fun onError(e: Throwable?) {
                        view.abandonedTaskFail(e!!)
                    }
                })
    }
}
