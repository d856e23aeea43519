/*
 * Presenter for a task map screen that accepts a task at the user's current location and loads
 * nearby tasks ordered by straight-line distance. receiveTask checks the marker and shows
 * progress, then asks the current activity for permission and location before sending the accept
 * request. getTaskListInLatLngBound fetches tasks around a point, sorts them in place with
 * TaskDistanceSorter and hands the list with its counts and day strings to the view. Both methods
 * report progress through the listener they are given and errors through the view.
 */
package com.jalnomex.kfx.taskcontract.presenter

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.jalnomex.kfx.core.app.ActivityManager
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.model.error.DataParseException
import com.jalnomex.kfx.core.model.api.DemandModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.bindProgress
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.hasPermission
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber
import com.jalnomex.kfx.core.view.activity.BaseActivity
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.TaskMainMapContract
import com.jalnomex.kfx.taskcontract.view.MarkerHolder
import com.google.gson.JsonObject
import rx.functions.Action1
import javax.inject.Inject

class MyTaskPresenterV2Impl @Inject constructor(
    val view: TaskMainMapContract.View,
    val demandModel: DemandModel
) : BasePresenter(),
    TaskMainMapContract.Presenter {

    override fun receiveTask(
        markerHolder: MarkerHolder<TaskEntityV2>?,
        onProgressListener: OnProgressListener
    ) {
        // A null marker is reported as a parse error right away, before any progress is shown or
        // request made.
        markerHolder ?: let {
            view.showTaskError(DataParseException())
            return
        }
        val act = ActivityManager.instance.currentActivity
        // Progress starts before the activity check; inside the permission callback it is ended by
        // bindProgress and ProgressSubscriber or by hideProgress.
        onProgressListener.showProgress()
        // Only a BaseActivity provides hasPermission, so for any other current activity no request
        // is sent.
        if (act is BaseActivity) {
            act.hasPermission { hasPermission, location, exception ->
                if (hasPermission && location != null) {
                    // Longitude is passed before latitude, matching the model's parameter order.
                    demandModel.receiveTask(markerHolder.data, location.longitude, location.latitude)
                        .applySchedulers()
                        .bindView(view)
                        .bindProgress(onProgressListener)
                        .subscribe(object : ProgressSubscriber<JsonObject>(onProgressListener) {
                            override fun onSuccess(t: JsonObject?) {
                                view.showReceiveSuccess(markerHolder)
                            }

                            override fun onError(e: Throwable?) {
                                view.showTaskError(e!!)
                            }

                        })
                } else {
                    // Permission denied or no location: progress is hidden as failed with the
                    // exception message, which may be null, then the view gets that exception or a
                    // generic DataParseException.
                    onProgressListener.hideProgress(false, exception?.message)
                    exception?.let { view.showTaskError(it) }
                        ?: view.showTaskError(DataParseException())
                }
            }
        }

    }

    override fun getTaskListInLatLngBound(
        latLng: LatLng?,
        onProgressListener: OnProgressListener
    ) {
        // Without a position there is nothing to search around, so a location error is shown and
        // no request is made.
        latLng ?: let {
            view.showLocationError(DataParseException(R.string.current_location_error))
            return
        }
        onProgressListener.showProgress()
        demandModel.getNearbyTaskList(latLng.longitude, latLng.latitude)
            .doOnNext(
                TaskDistanceSorter(latLng)
            )
            .applySchedulers()
            .bindView(view)
            .subscribe(
                {
                    // The list arrives already sorted by TaskDistanceSorter; counts and day are
                    // read from jsonMap and cast to String.
                    view.showTaskList(
                        it!!.list,
                        it.jsonMap["counts"] as String,
                        it.jsonMap["day"] as String
                    )
                    // Progress is closed as successful with an empty message only after the view
                    // has the data.
                    onProgressListener.hideProgress(true, "")
                },
                {
                    // Errors go to the view first, then progress closes as failed with the error
                    // message.
                    view.showTaskError(it!!)
                    onProgressListener.hideProgress(false, it.message)

                })
    }

    /**
     * Runs inside doOnNext, so it reorders the received list in place before subscribers see it.
     */
    class TaskDistanceSorter(private val latLng: LatLng) : Action1<CommonListEntity<TaskEntityV2>> {
        override fun call(entity: CommonListEntity<TaskEntityV2>) {
            sortByDistance(entity)
        }

        private fun sortByDistance(commonListEntity: CommonListEntity<TaskEntityV2>) {
            val taskMapEntityList = commonListEntity.list
            // Lists with zero or one item are already in order and are left untouched.
            if (taskMapEntityList.size > 1) {
                taskMapEntityList.sortWith(
                    compareBy {
                        // The key is straight-line distance in meters from the query point, sorted
                        // ascending; tasks 500 m and 200 m away end up as 200 then 500.
                        AMapUtils.calculateLineDistance(
                            latLng,
                            LatLng(it.lat, it.lon)
                        )
                    }
                )
            }
        }
    }
}
