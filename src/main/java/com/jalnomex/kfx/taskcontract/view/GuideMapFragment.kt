/*
 * Shows a task's location on an AMap map, tracks the user's position, and guides them there on
 * foot. displayData must run first: it stores the task, draws its marker and countdown, and starts
 * location updates once permission is granted. Each location fix goes to the map's own location
 * layer through locationSource, updates the straight-line distance text, and at most every ten
 * seconds triggers a walking route search. searchListener then swaps the drawn route overlay. The
 * lifecycle overrides forward events to the MapView and pause or resume the location client.
 */
package com.jalnomex.kfx.taskcontract.view

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SpanUtils
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.userService
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.entity.TaskEntityV2
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.BitmapUtils
import com.jalnomex.kfx.core.util.LogUtils
import com.jalnomex.kfx.core.util.startCountDown
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.util.amap.WalkRouteOverlay
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.TaskDetailContract
import com.jalnomex.kfx.taskcontract.databinding.TaskGuideBinding
import com.tbruyelle.rxpermissions.RxPermissions
import rx.Subscription

class GuideMapFragment : BaseDataBindingFragment<TaskGuideBinding>() {
    /**
     * Set from outside the fragment; the complete-task button only acts when it is non-null.
     */
    var presenter: TaskDetailContract.Presenter? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_task_guide
    }

    override fun notUserCacheView(): Boolean {
        return true
    }

    /**
     * Assigning null unsubscribes the current countdown. A non-null assignment replaces the
     * reference without unsubscribing, so displayData clears it before starting a new one.
     */
    var countDownBySecond: Subscription? = null
        set(value) {
            if (value == null) field?.unsubscribe()
            field = value
        }
    /**
     * Time in milliseconds of the last route search. Starting at 0 makes the first successful fix
     * always trigger a search.
     */
    var lastRouteTime: Long = 0

    /**
     * activate stores the map's listener so that aMapLocationListener can forward fixes to it and
     * move the map's own location marker.
     */
    private val locationSource: LocationSource by lazy {
        object : LocationSource {
            override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener?) {
                this@GuideMapFragment.onLocationChangeListener = onLocationChangedListener
            }

            override fun deactivate() {

            }

        }
    }
    /**
     * The single walking-route overlay on the map, replaced on each new search result.
     */
    private var walkRouteOverlay: WalkRouteOverlay? = null
    private val routeSearch: RouteSearch by lazy {
        RouteSearch(baseActivity).apply {
            setRouteSearchListener(searchListener)
        }
    }
    private val searchListener: RouteSearch.OnRouteSearchListener by lazy {
        object : RouteSearch.OnRouteSearchListener {
            override fun onWalkRouteSearched(walkRouteResult: WalkRouteResult?, i: Int) {
                // This keeps the last path whose distance is below Int.MAX_VALUE. If there is no
                // result or no path qualifies, nothing is drawn.
                if (walkRouteResult == null) return
                val path = walkRouteResult.paths?.lastOrNull { p -> p.distance < Int.MAX_VALUE } ?: return
                // Removing the previous overlay first keeps only the newest route drawn.
                walkRouteOverlay?.removeFromMap()
                walkRouteOverlay = WalkRouteOverlay(baseActivity,
                        binding?.mapView?.map, path,
                        walkRouteResult.startPos,
                        walkRouteResult.targetPos)

                walkRouteOverlay?.addToMap()
            }

            override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult?, i: Int) {
            }

            override fun onBusRouteSearched(busRouteResult: BusRouteResult?, i: Int) {
            }

            override fun onRideRouteSearched(rideRouteResult: RideRouteResult?, i: Int) {
            }
        }
    }

    /**
     * Set by displayData from the task's coordinates; distance and route work is skipped while it
     * is null.
     */
    private var taskLatLng: LatLng? = null
    /**
     * Last successful fix. Null until the first fix arrives, which is what makes that first fix
     * move the camera.
     */
    private var currentLatLng: LatLng? = null

    override fun initViews(taskBinding: TaskGuideBinding?) {
        binding?.mapView?.map?.uiSettings?.setZoomControlsEnabled(false)
        binding?.mapView?.map?.uiSettings?.setMyLocationButtonEnabled(false)
        binding?.mapView?.map?.uiSettings?.setRotateGesturesEnabled(false)
        binding?.mapView?.map?.uiSettings?.setTiltGesturesEnabled(false)
        binding?.mapView?.map?.setMinZoomLevel(12f)
        // The location source is installed before my-location is enabled, so the map has a source
        // to activate.
        binding?.mapView?.map?.setLocationSource(locationSource)

        binding?.mapView?.map?.setMyLocationEnabled(true)

        binding?.mapView?.map?.moveCamera(CameraUpdateFactory.zoomTo(19f))

        // Tapping the phone text zooms the map in one step, and tapping the name text zooms it
        // out.
        binding!!.phoneText.setOnClickListener {
            binding?.mapView?.map?.animateCamera(CameraUpdateFactory.zoomIn())
        }
        binding!!.nameText.setOnClickListener {
            binding?.mapView?.map?.animateCamera(CameraUpdateFactory.zoomOut())
        }
        binding?.completeTaskButton?.throttleFirstClick {
            binding?.task?.let { task ->
                presenter?.completeTask(task, AlertUtils.getLoadingDialog(baseActivity))
            }
        }
        binding?.contactIcon?.throttleFirstClick {
            // A system value of "1" opens the system profile. Otherwise the task owner's profile
            // opens, but only when userId is present.
            if ("1" == binding?.task?.system) {
                AppNavigator.openSystemProfile(baseActivity)
            } else {
                binding?.task?.userId?.let { AppNavigator.openUserProfile(baseActivity, it) }

            }
        }
        binding?.phoneIcon?.throttleFirstClick {
            binding?.task?.userPhone?.let { PhoneUtils.dial(it) }
        }
        binding!!.contactLayout.throttleFirstClick {
            // The map chooser needs both ends, so the tap does nothing until a fix has arrived and
            // a task is bound.
            if (binding == null || null == binding?.task || null == currentLatLng || null == taskLatLng) return@throttleFirstClick
            // Passes the current fix as the origin and the task coordinates as the destination,
            // labelled with the task's position text.
            AlertUtils.createMapChooserDialog(baseActivity, currentLatLng!!.latitude, currentLatLng!!.longitude, null, taskLatLng!!.latitude, taskLatLng!!.longitude, binding?.task?.position).show()
        }
        // The custom location icon is decoded at a size scaled from 100 and anchored at its
        // centre.
        val pSize = AutoLayoutUtils.scale(100f)
        val icon = BitmapDescriptorFactory.fromBitmap(
                BitmapUtils.decodeResource(baseActivity, R.drawable.ic_location_indicator, pSize, pSize))
        binding?.mapView?.map?.setMyLocationStyle(MyLocationStyle()
                .myLocationIcon(icon)
                .anchor(0.5f, 0.5f)
                .strokeWidth(0f)
                .radiusFillColor(Color.TRANSPARENT)
                .myLocationType(5))
    }

    private var markerUI: MarkerHolder<TaskEntityV2>? = null
    /**
     * Binds a task and starts everything that depends on it. Call it after initViews, because it
     * uses the binding and the map.
     */
    fun displayData(taskEntityV2: TaskEntityV2) {

        taskLatLng = LatLng(taskEntityV2.lat, taskEntityV2.lon)
        binding?.task = taskEntityV2
        RxPermissions(baseActivity)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe {
                    // On grant, locationRequested lets onResume restart updates later. On denial,
                    // the camera falls back to the user service's last known position at zoom 10,
                    // if there is one.
                    if (it) {
                        locationRequested = true
                        locationClient.startLocation()
                    } else {
                        toast(getString(R.string.loaction_permission_error))
                        val latlng = userService?.lastLatLng
                        if (null != latlng) {
                            binding?.mapView?.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 10f));
                        }
                    }
                }

        // The callback receives a marker icon and places it at the task's coordinates.
        markerUI = MarkerHolder(this, taskEntityV2, { taskEntityV2.userImage }) {
            val markerOptions = MarkerOptions().icon(it).position(taskLatLng)
            binding?.mapView?.map?.addMarker(markerOptions)
        }
        markerUI!!.renderToMap()
        // Cancels any countdown left from an earlier displayData call before a new one may start.
        countDownBySecond = null
        taskEntityV2.countDown?.takeIf { it.split(":").isNotEmpty() }?.apply {
            binding?.countdownText?.visibility = View.VISIBLE
            // The colon-separated countdown parts are passed to startCountDown. Each tick rebuilds
            // the text with grey labels and red numbers for hours, minutes and seconds.
            countDownBySecond = baseActivity.startCountDown(split(":")) { _, tHour, tMinute, tSecond ->
                binding?.countdownText?.setText(SpanUtils()
                        .append(getString(R.string.left_time_))
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append(tHour.toString())
                        .setForegroundColor(Color.parseColor("#f95237"))
                        .append(getString(R.string.hour))
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append(tMinute.toString())
                        .setForegroundColor(Color.parseColor("#f95237"))
                        .append(getString(R.string.minute))
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append(tSecond.toString())
                        .setForegroundColor(Color.parseColor("#f95237"))
                        .append(getString(R.string.second))
                        .setForegroundColor(Color.parseColor("#999999"))
                        .create())
            }
        } ?: kotlin.run {
            // A null countDown hides the countdown text.
            binding?.countdownText?.visibility = View.GONE
        }
        // When the province equals the city, the province is left out so the name is not repeated.
        // For example, province "P", city "P" and district "D" give "PD". A null province leaves
        // the text unchanged.
        taskEntityV2.province?.apply {
            takeIf { this != taskEntityV2.city }?.let {
                binding?.locationText?.setText(this + taskEntityV2.city + taskEntityV2.district)
            } ?: kotlin.run {
                binding?.locationText?.setText(taskEntityV2.city + taskEntityV2.district)
            }
        }
    }

    //    定位
    private val locationClient by lazy {
        // Configured for continuous high-accuracy fixes every LOCATION_INTERVAL, with caching
        // enabled. Mock locations are accepted only when AppConstants.isTestServer is true.
        val locationClient = AMapLocationClient(baseActivity)
        locationClient.setLocationListener(aMapLocationListener)
        val locationOption = AMapLocationClientOption()
        locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        locationOption.isSensorEnable = true
        locationOption.isOnceLocation = false
        locationOption.isLocationCacheEnable = true
        locationOption.isMockEnable = AppConstants.isTestServer
        locationOption.interval = LOCATION_INTERVAL
        locationClient.setLocationOption(locationOption)
        locationClient
    }
    private var locationRequested = false
    private var onLocationChangeListener: LocationSource.OnLocationChangedListener? = null
    private val aMapLocationListener by lazy {
        object : AMapLocationListener {
            override fun onLocationChanged(cLocation: AMapLocation) {
                // An errorCode of 0 means a valid fix. Any other code shows a toast and logs the
                // code and its info.
                if (cLocation.errorCode == 0) {
                    val location = LatLng(cLocation.latitude, cLocation.longitude)
                    onLocationChangeListener?.onLocationChanged(cLocation)

                    // Only the first fix moves the camera, to that position at zoom 19. Later
                    // fixes leave the view where the user put it.
                    if (currentLatLng == null) {
                        moveMapCamera(location)
                    }

                    taskLatLng?.apply {
                        // Straight-line distance in metres, truncated by toInt. For example, 123.7
                        // is shown as 123.
                        val distance = AMapUtils.calculateLineDistance(location, this)
                        val ss = SpanUtils()
                                .append(getString(R.string.distance))
                                .setForegroundColor(Color.parseColor("#333333"))
                                .append(distance.toInt().toString())
                                .setForegroundColor(Color.parseColor("#f95237"))
                                .append(getString(R.string.meter))
                                .setForegroundColor(Color.parseColor("#333333"))
                                .create();
                        binding?.distanceText?.setText(ss)
                    }

                    userService?.updateLocation(cLocation)
                    // Must be assigned before startRoute, which returns early while currentLatLng
                    // is null.
                    currentLatLng = location
                    // Re-plan the walking route at most every 10 seconds
                    val now = System.currentTimeMillis()
                    // Example: fixes at 0 s, 4 s and 11 s trigger searches at 0 s and 11 s only,
                    // since 4 s is within the 10000 ms window.
                    if (now - lastRouteTime > 10000) {
                        lastRouteTime = now
                        startRoute(binding?.task)
                    }

                } else {
                    toast(getString(R.string.current_location_error))
                    LogUtils.e("AmapErr", "定位失败," + cLocation.errorCode + ": " + cLocation.errorInfo)
                }
            }
        }
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MapView needs its lifecycle events forwarded by hand, starting with onCreate here.
        binding?.mapView?.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
        // Location updates stop while the fragment is paused.
        locationClient.stopLocation()
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
        // Restarts location only after displayData has been granted permission, so resuming never
        // starts updates on its own.
        if (locationRequested) locationClient.startLocation()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.mapView?.onDestroy()
        // Releases the location client along with the map.
        locationClient.onDestroy()
    }

    /**
     * Does nothing without a task or a current fix. The local names are swapped relative to their
     * contents: FromAndTo receives the current fix first and the task second, so the route runs
     * from the user to the task. The result arrives asynchronously in searchListener.
     */
    private fun startRoute(targetTask: TaskEntityV2?) {
        targetTask?.let { task ->
            if (null == currentLatLng) return
            val start = LatLonPoint(task.lat, task.lon)
            val end = LatLonPoint(currentLatLng!!.latitude, currentLatLng!!.longitude)
            val fromAndTo = RouteSearch.FromAndTo(end, start)
            val query = RouteSearch.WalkRouteQuery(fromAndTo)
            routeSearch.calculateWalkRouteAsyn(query)
        }
    }
    /**
     * Animates to the given point at zoom 19; a null point is ignored.
     */
    private fun moveMapCamera(latLng: LatLng?) {
        if (latLng != null) {
            val update = CameraUpdateFactory.newLatLngZoom(latLng, 19f);
            binding?.mapView?.map?.animateCamera(update)
        }
    }
}
