/*
 * Shows the open tasks around my location on an AMap map, with one marker per task and a ViewPager
 * of cards. locate gets the location, moves the camera there and asks the presenter for the tasks.
 * showTaskList turns each task into a MarkerHolder, and the card list holds the same holders in
 * the same order. A marker click, a card swipe and a map click all go through select, which keeps
 * one holder selected and moves the camera to it. RxBus event 30 runs locate again. The MapView's
 * lifecycle is forwarded from this fragment's lifecycle methods.
 */
package com.jalnomex.kfx.taskcontract.view

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.hasPermission
import com.jalnomex.kfx.core.util.sendRxBusEvent
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.ContractTaskComponent
import com.jalnomex.kfx.taskcontract.contract.TaskMainMapContract
import com.jalnomex.kfx.taskcontract.databinding.TaskMainPageLayoutBinding
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule

/**
 * 任务地图, the task tab of the main page: the open tasks near me as markers and as cards below,
 * nearest first; a marker and its card select each other, a card opens the task's detail, where
 * the task is taken. The host must be a BaseAppCompatActivity.
 */
@Route(path = "/task_contract/PATH_TASK_CONTRACT_MAP_FRAGMENT")
class TaskMainMapFragment : BaseDataBindingFragment<TaskMainPageLayoutBinding>(), TaskMainMapContract.View {

    /**
     * Created lazily with this fragment as the view that receives the task list and the errors.
     */
    val presenter: TaskMainMapContract.Presenter by lazy {
        ContractTaskComponent.builder()
                .view(this)
                .demandModelModule(DemandModelModule(baseActivity))
                .build()
                .getPresenter()
    }

    /**
     * Index i in this list is card i in the pager. showTaskList and showReceiveSuccess rebuild
     * both from this list so the indices stay matched.
     */
    private val markers = ArrayList<MarkerHolder<TaskEntityV2>>()
    /**
     * The host activity is cast when the adapter is first used, so a host of another type throws
     * at that point.
     */
    private val pagerAdapter: TaskInfoPagerAdapter by lazy { TaskInfoPagerAdapter(baseActivity as BaseAppCompatActivity) }

    override fun getLayoutId(): Int = R.layout.layout_task_main_page

    override fun initViews(binding: TaskMainPageLayoutBinding?) {
        val map = binding?.mapView?.map
        map?.uiSettings?.setZoomControlsEnabled(false)
        map?.uiSettings?.setRotateGesturesEnabled(false)
        map?.uiSettings?.setTiltGesturesEnabled(false)
        // A click on empty map clears the selection, because -1 matches no index.
        map?.setOnMapClickListener(MapClickAdapter { select(-1) })
        map?.setOnMarkerClickListener(AMap.OnMarkerClickListener { marker ->
            val index = markers.indexOf(marker.getObject())
            if (index >= 0) {
                // Moving the pager can also fire onPageSelected, which calls select with the same
                // index; select only changes holders whose state differs.
                this.binding?.taskPager?.currentItem = index
                select(index)
            }
            // Returning true consumes the click, so AMap does not run its own marker-click
            // handling.
            true
        })
        binding?.taskPager?.adapter = pagerAdapter
        binding?.taskPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                select(position)
            }
        })
        binding?.locateButton?.throttleFirstClick { locate() }
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView needs its onCreate, with the saved state, before the map is used.
        binding?.mapView?.onCreate(savedInstanceState)
    }

    override fun onLifeCircleStart() {
        super.onLifeCircleStart()
        // A task taken or given up elsewhere changes the tasks on the map (RxBus 30)
        subscribe(30) { locate() }
    }

    override fun initData() {
        // The first load starts from the location, not from a stored place.
        locate()
    }

    /**
     * Locates me, then loads the tasks around that place.
     */
    private fun locate() {
        // The callback gives the permission result, the location and any exception. Both the
        // permission and a location are needed to load tasks.
        baseActivity.hasPermission { granted, location, exception ->
            if (granted && location != null) {
                binding?.cityText?.text = location.city
                val latLng = LatLng(location.latitude, location.longitude)
                // The camera jumps to the location at zoom 15 before the tasks arrive.
                binding?.mapView?.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                presenter.getTaskListInLatLngBound(latLng, AlertUtils.getLoadingDialog(baseActivity))
            } else {
                // A denied permission or a missing location with no exception gets a generic
                // location error.
                showLocationError(exception ?: IllegalStateException(getString(R.string.current_location_error)))
            }
        }
    }

    override fun showTaskList(list: List<TaskEntityV2>, counts: String, day: String) {
        // The old holders are recycled before the list is cleared, so their markers do not stay on
        // the map.
        markers.forEach { it.recycle() }
        markers.clear()
        list.forEach { task ->
            val holder = MarkerHolder(this, task, { it.userImage }) { icon ->
                binding?.mapView?.map?.addMarker(MarkerOptions().icon(icon).position(LatLng(task.lat, task.lon)))
            }
            markers.add(holder)
            holder.renderToMap()
        }
        binding?.searchText?.text = getString(R.string.task_map_counts, counts, day)
        // The pager gets a copy, so later changes to markers do not reach it until the list is
        // assigned again.
        pagerAdapter.dataList = ArrayList(markers)
        pagerAdapter.notifyDataSetChanged()
        binding?.taskPager?.visibility = if (markers.isEmpty()) View.GONE else View.VISIBLE
        // The first card is selected explicitly. When currentItem is already 0, setting it fires
        // no onPageSelected.
        if (markers.isNotEmpty()) {
            binding?.taskPager?.currentItem = 0
            select(0)
        }
    }

    /**
     * Focuses the marker at index (none for -1) and moves the map to it.
     */
    private fun select(index: Int) {
        // Only holders whose state changes are written. For example, selecting 2 out of 4 while 0
        // was selected sets 0 to false and 2 to true and leaves 1 and 3 alone.
        markers.forEachIndexed { i, holder ->
            if (holder.isSelected != (i == index)) {
                holder.isSelected = i == index
            }
        }
        // For -1, or any index outside the list, the camera stays where it is.
        markers.getOrNull(index)?.let {
            binding?.mapView?.map?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(it.data.lat, it.data.lon)))
        }
    }

    override fun showTaskError(throwable: Throwable) {
        toast(throwable.message)
    }

    override fun showLocationError(throwable: Throwable) {
        toast(throwable.message)
    }

    /**
     * The taken task's marker and card are removed, and the other task lists are told through
     * RxBus 30.
     */
    override fun showReceiveSuccess(markerHolder: MarkerHolder<TaskEntityV2>) {
        markerHolder.recycle()
        markers.remove(markerHolder)
        pagerAdapter.dataList = ArrayList(markers)
        pagerAdapter.notifyDataSetChanged()
        sendRxBusEvent(30)
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The markers are recycled before the MapView is destroyed.
        markers.forEach { it.recycle() }
        binding?.mapView?.onDestroy()
    }
}
