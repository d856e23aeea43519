package com.jalnomex.kfx.taskcontract.presenter

import android.support.v4.app.FragmentActivity
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.TimeUtils
import com.jalnomex.kfx.core.app.ActivityManager
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.model.error.DataParseException
import com.jalnomex.kfx.core.model.api.DemandModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.hasPermission
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber
import com.jalnomex.kfx.core.util.schedule
import com.jalnomex.kfx.core.util.withProgress
import com.jalnomex.kfx.core.view.base.BaseActivity
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.TaskDetailContract
import com.google.gson.JsonObject
import rx.functions.Action0
import java.text.SimpleDateFormat
import javax.inject.Inject

class TaskDetailPresenterImpl @Inject constructor(val view: TaskDetailContract.View,
                                                  val demandModel: DemandModel)
    : BasePresenter(), TaskDetailContract.Presenter {

    override fun completeTask(entityV2: TaskEntityV2?, onProgressListener: OnProgressListener) {
        if (entityV2 == null) {
            view.showTaskCompletedError(DataParseException())
        } else {
            val topActivity = ActivityManager.instance.currentActivity
            // Progress covers the asynchronous location lookup as well as the request that
            // follows.
            onProgressListener.showProgress()
            // Only a BaseActivity supplies the permission and location result; with any other top
            // activity nothing further runs.
            if (topActivity is BaseActivity) {
                topActivity.hasPermission { hasPermission, location, throwable ->
                    if (hasPermission && location != null) {
                        // Ask for confirmation when the task is more than 10 km away
                        val distance = AMapUtils.calculateLineDistance(
                                LatLng(location.latitude, location.longitude),
                                LatLng(entityV2.lat, entityV2.lon)
                        ) > 10_000
                        // Progress is hidden so the confirm dialog can be used; confirming shows
                        // it again before receiving, and cancelling leaves it hidden.
                        if (distance) {
                            onProgressListener.hideProgress(false, "")
                            DialogUtils.createConfirmDialog(ActivityManager.instance.currentActivity as FragmentActivity,
                                    StringUtils.getString(R.string.hint),
                                    StringUtils.getString(R.string.too_far_to_complete_task_continue_receive),
                                    Action0 {
                                        onProgressListener.showProgress()
                                        receiveTask(entityV2, location.latitude, location.longitude, onProgressListener)
                                    }

                            ).show()
                        } else {
                            // Within 10 km the progress shown earlier stays up, and withProgress
                            // carries it through the request.
                            receiveTask(entityV2, location.latitude, location.longitude, onProgressListener)
                        }
                    } else {
                        onProgressListener.hideProgress(false, throwable?.message)
                        // A missing permission or location with no throwable is still reported, as
                        // a DataParseException.
                        throwable?.let { view.showTaskCompletedError(it) } ?: view.showTaskCompletedError(DataParseException())
                    }
                }
            }
        }
    }

    fun receiveTask(entityV2: TaskEntityV2, lat: Double, lon: Double, onProgressListener: OnProgressListener) {
        // The model takes longitude before latitude, the reverse of this method's parameter order.
        demandModel.receiveTask(entityV2, lon, lat)
                .schedule()
                .bindView(view)
                .withProgress(onProgressListener)
                .subscribe(object : ProgressSubscriber<JsonObject>(onProgressListener) {
                    override fun onSuccess(result: JsonObject?) {
                        // Completion sets status "2" locally, and the view is given this updated
                        // entity rather than data from the server.
                        entityV2.taskStatus = "2"
                        // Time elapsed since creation, as "days:hours:minutes:seconds"
                        val time: Long = System.currentTimeMillis() - TimeUtils.string2Millis(entityV2.createTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                        // Elapsed milliseconds split into unpadded fields; for example 90,061,000
                        // ms since createTime gives "1:1:1:1" (one day, hour, minute and second).
                        entityV2.countDown = "${time / (1000 * 60 * 60 * 24)}:${time % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)}:${time % (1000 * 60 * 60) / (1000 * 60)}:${time % (1000 * 60) / 1000}"
                        view.showTaskCompleted(entityV2)
                    }

                    override fun onError(t: Throwable?) {
                        view.showTaskCompletedError(t!!)
                    }
                })
    }

    override fun getTaskDetail(requireId: String, onProgressListener: OnProgressListener) {
        demandModel.taskDetail(requireId)
                .schedule()
                .bindView(view)
                .withProgress(onProgressListener)
                .subscribe(object : ProgressSubscriber<TaskEntityV2>(onProgressListener) {
                    override fun onSuccess(result: TaskEntityV2) {
                        view.showTaskDetail(result)
                    }

                    override fun onError(e: Throwable) {
                        view.showError(e)
                    }
                })
    }

    override fun receiveTask(entityV2: TaskEntityV2?, onProgressListener: OnProgressListener) {
        // A null entity is reported as a parse error and nothing else runs.
        entityV2 ?: return view.showTaskCompletedError(DataParseException())
        val topActivity = ActivityManager.instance.currentActivity
        if (topActivity is BaseActivity) {
            topActivity.hasPermission { hasPermission, location, throwable ->
                if (hasPermission && location != null) {
                    val distance = AMapUtils.calculateLineDistance(LatLng(entityV2!!.lat, entityV2.lon), LatLng(location.latitude, location.longitude))
                    // The test server allows a much larger distance
                    val limit = if (AppConstants.isTestServer) 50000 else 100
                    // calculateLineDistance returns meters, so in production the task must be
                    // within 100 m before it is checked, and within 50 km on the test server.
                    if (distance < limit) {
                        demandModel.checkTask(entityV2.requireId)
                                .schedule()
                                .bindView(view)
                                .withProgress(onProgressListener)
                                .subscribe(object : ProgressSubscriber<String>(onProgressListener) {
                                    override fun onSuccess(result: String?) {
                                        // A received task moves to status "3" when system is "1",
                                        // otherwise "2", and its countdown restarts at two days in
                                        // the same days:hours:minutes:seconds form.
                                        entityV2.taskStatus = if (entityV2.system == "1") "3" else "2"
                                        entityV2.countDown = "2:0:0:0"
                                        view.showTaskReceived(entityV2)
                                    }

                                    override fun onError(t: Throwable?) {
                                        view.showTaskReceivedError(t!!)
                                    }
                                })

                    } else {
                        // When the task is too far away only an alert is shown; its action does
                        // nothing, so no request is sent.
                        DialogUtils.createConfirmDialog(topActivity as FragmentActivity,
                                StringUtils.getString(R.string.hint),
                                StringUtils.getString(R.string.task_distance_not_enough),
                                Action0 {

                                }).show()
                    }
                } else {
                    // Unlike completeTask, a failure that carries no throwable is not passed to
                    // the view.
                    throwable?.let { view.showTaskReceivedError(it) }
                }
            }
        }
    }
}
