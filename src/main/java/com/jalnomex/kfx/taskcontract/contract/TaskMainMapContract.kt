package com.jalnomex.kfx.taskcontract.contract

import com.amap.api.maps.model.LatLng
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.taskcontract.view.MarkerHolder

/**
 * 任务地图 (the main tab): the open tasks near the user as markers and cards.
 */
interface TaskMainMapContract {

    interface View {

        /**
         * The tasks nearest first; counts: the tasks the user is doing, day: the days given to do one.
         */
        fun showTaskList(list: List<TaskEntityV2>, counts: String, day: String)

        fun showTaskError(throwable: Throwable)

        fun showLocationError(throwable: Throwable)

        fun showReceiveSuccess(markerHolder: MarkerHolder<TaskEntityV2>)
    }

    interface Presenter {

        fun getTaskListInLatLngBound(latLng: LatLng?, onProgressListener: OnProgressListener)

        fun receiveTask(markerHolder: MarkerHolder<TaskEntityV2>?, onProgressListener: OnProgressListener)
    }
}
