/*
 * A screen for picking an address on an AMap map and saving it. Whenever the camera stops moving,
 * the centre point is reverse-geocoded and nearby POIs are fetched through the presenter. The
 * results fill the address text, the POI list and one shared UserAddressEntity. The device fix on
 * start, a tapped list POI, or a POI picked in the search fragment also overwrite that entity, so
 * the last source wins. The done button saves and broadcasts it, and the MapView needs the
 * fragment's lifecycle calls forwarded to it.
 */
package com.jalnomex.kfx.base.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.Toolbar
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.RegeocodeAddress
import com.jalnomex.kfx.base.BR
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.contract.AddressRecordContract
import com.jalnomex.kfx.base.databinding.AddAddressFragmentBinding
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.hasPermission
import com.jalnomex.kfx.core.util.initTopBar
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils

/**
 * 描述             添加地址界面
 */
class AddAddressFragment : BaseDataBindingFragment<AddAddressFragmentBinding>() {
    /**
     * The single entity that every fill method overwrites and the done button saves; onViewCreated
     * also binds it to the layout.
     */
    private val userAddressEntity by lazy { UserAddressEntity() }
    /**
     * Defaults to true when the key is absent; arguments must be non-null on first access or the
     * !! throws. It drives the detail layout's visibility here in initViews and again after each
     * successful reverse-geocode.
     */
    private val needPositionDetail by lazy { arguments!!.getBoolean("EXTRA_KEY_NEED_LOCATION_DETAIL", true) }

    private var currentLatLng: LatLng? = null
    private var aMap: AMap? = null
    private var poiAdapter: DataBindingAdapter<PoiItem>? = null
    private var toolbar: Toolbar? = null

    /**
     * The map plays the loading animation while the camera moves; when it stops, POIs and the
     * address are refreshed for the new centre. onPoiItemSelect swaps this listener out for one
     * move.
     */
    private val cameraChangeListener = object : AMap.OnCameraChangeListener {
        override fun onCameraChangeFinish(position: CameraPosition?) {
            position?.target?.let {
                refreshPoiNearByLocation(it.latitude, it.longitude)
            }

            binding?.loadingAnimation?.pauseAnimation()
        }

        override fun onCameraChange(position: CameraPosition?) {
            binding?.loadingAnimation?.playAnimation()
        }

    }

    //扎点
    private val locationMarker: Marker by lazy {
        // Built lazily on first access as an 80-unit square TextView showing "1" on the marker
        // drawable, rendered into a bitmap icon and added to aMap. aMap must already be set, or
        // the !! throws.
        TextView(resolveHost()).run {
            val size = AutoLayoutUtils.toLayoutSize(80f)
            layoutParams = ViewGroup.LayoutParams(size, size)
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.ic_task_marker)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoLayoutUtils.toLayoutSize(22f).toFloat())
            setTextColor(Color.WHITE)
            text = 1.toString()
            val markerOptions = MarkerOptions().title(getString(R.string.task_position)).icon(BitmapDescriptorFactory.fromView(this))
            aMap!!.addMarker(markerOptions)
        }
    }

    /**
     * searchFragment copies this reference once, when it is created, so it must be set before
     * then; while it is null, geocode and POI requests are skipped.
     */
    var presenter: AddressRecordContract.Presenter? = null

    init {
        fragmentTag = StringUtils.getString(R.string.select_address)
    }

    override fun getLayoutId() = R.layout.fragment_add_address


    override fun notUserCacheView() = true

    override fun initViews(mBinding: AddAddressFragmentBinding?) {
        toolbar = mBinding?.root?.let { it.findViewById<View>(R.id.toolbar) as Toolbar }
        resolveHost()?.initTopBar(toolbar, true) {
            resolveHost()?.finish()
        }
        toolbar?.title = fragmentTag

        /**
         * 设置地图的初始位置为用户经纬度  级别放大到最大
         */
        aMap = mBinding?.mapView?.map
        // Zoom cannot go below 12; zoom 19 is applied first, and the camera then jumps to the user
        // service's stored position if one exists.
        aMap?.setMinZoomLevel(12f)
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(19f))

        getUserService()?.latLng?.let {
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 19f))
        }

        aMap?.uiSettings?.let {
            it.isZoomControlsEnabled = false
            it.isMyLocationButtonEnabled = false
            it.isRotateGesturesEnabled = false
        }

        // Registered before the location callback, so the animated move to the device fix ends in
        // a POI refresh at that point.
        aMap?.setOnCameraChangeListener(cameraChangeListener)
        // With permission, the fix centres the map and places the marker. fillAddressFromLocation
        // also runs when the fix is null, leaving empty strings and 0.0 coordinates.
        resolveHost().hasPermission { hasPermission, aMapLocation, exception ->
            if (hasPermission) {
                mBinding?.addressText?.text = aMapLocation?.poiName
                if (aMapLocation != null) {
                    currentLatLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
                    moveMapCamera(currentLatLng)
                    locationMarker.position = currentLatLng
                }
                fillAddressFromLocation(aMapLocation)
            } else {
                resolveHost()?.run {
                    this.toast(exception?.message ?: getString(R.string.loaction_permission_error))
                }
            }
        }


        poiAdapter = DataBindingAdapter<PoiItem>(BR.item, R.layout.item_poi)
        //设置提前加载方式  当数据加载到倒数15条的时候进行下一页加载
        poiAdapter?.setPreLoadNumber(15)
        // The map target is only checked to exist; paging state lives in the presenter, which
        // continues the last nearby query.
        poiAdapter?.setOnLoadMoreListener {
            aMap?.cameraPosition?.target?.let {
                loadMorePoiNearByLocation()
            }
        }
        // List taps pass false, so the resulting camera move does not rerun the nearby search and
        // replace the list being browsed.
        poiAdapter?.setItemClickListener { _, _, item ->
            onPoiItemSelect(item, false)
        }
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(resolveHost())
        mBinding?.recyclerView?.adapter = poiAdapter

        // The description is copied in before saving; the same entity is then posted as event 22
        // before the host finishes.
        mBinding?.doneButton?.throttleFirstClick {
            userAddressEntity.describeTitle = mBinding?.describeTitleEdit?.text?.toString()
            presenter?.saveUserAddress(userAddressEntity)
            RxBus.getInstance().postWithPayload(
                22,
                userAddressEntity
            )
            resolveHost()?.finish()
        }
        mBinding?.showOrderLayout?.throttleFirstClick {
            resolveHost()?.addFragment(searchFragment)
        }
        //是否支持地址详情
        mBinding?.positionDetailLayout?.visibility =
            if (needPositionDetail) View.VISIBLE else View.GONE

    }

    override fun onCreate(p0: Bundle?) {
        super.onCreate(p0)
    }

    override fun onViewCreated(p0: View?, p1: Bundle?) {
        super.onViewCreated(p0, p1)
        // MapView needs the saved state passed to onCreate before it is used.
        binding?.mapView?.onCreate(p1)
        binding?.userAddressEntity = userAddressEntity
    }


    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.mapView?.onDestroy()
        // Cleared so later callbacks' safe calls on aMap do nothing.
        aMap = null
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        binding?.mapView?.onSaveInstanceState(outState)
    }

    /**
     * Created once on first click. Selections from search pass true, so the camera move also
     * reloads nearby POIs around the chosen place.
     */
    private val searchFragment: PoiSearchFragment by lazy {
        val fragment = PoiSearchFragment()
        fragment.onPoiItemSelect = { onPoiItemSelect(it, true) }
        fragment.presenter = presenter
        return@lazy fragment
    }

    /**
     * With false, a one-shot listener replaces cameraChangeListener and restores it when the next
     * move ends, so that move triggers no POI reload or reverse geocode. Either way the camera
     * animates to the POI and the entity is filled from it.
     */
    private val onPoiItemSelect = { bean: PoiItem, requestNearBy: Boolean ->
        if (!requestNearBy) {
            aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChangeFinish(p0: CameraPosition?) {
                    aMap?.setOnCameraChangeListener(cameraChangeListener)
                }

                override fun onCameraChange(p0: CameraPosition?) {
                }

            })
        }
        moveMapCamera(LatLng(bean.latLonPoint.latitude, bean.latLonPoint.longitude))
        binding?.addressText?.text = bean.toString()
        fillAddressFromPoi(bean)
    }

    /**
     * Null is ignored; the animated move at zoom 19 fires whichever camera listener is installed.
     */
    private fun moveMapCamera(latLng: LatLng?) {
        latLng?.let {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(it, 19f)
            aMap?.animateCamera(cameraUpdate)
        }

    }


    /**
     * 地理位置信息
     */
    private fun getAddressInfoByLocation(latitude: Double, longitude: Double) {
        // For display, province+city and then district are removed from formatAddress as regex
        // patterns. For example, province "P", city "C", district "D" and formatAddress "PCDRoad
        // 5" give "Road 5". On success the description edit is cleared and the entity filled; on
        // error both info layouts are hidden.
        presenter?.getRegeocode(latitude, longitude)?.subscribe({ regeocodeAddress ->

            val province =
                regeocodeAddress.province + regeocodeAddress.city
            var address1 = regeocodeAddress.formatAddress.replace(Regex(province), "")
            address1 = address1.replace(Regex(regeocodeAddress.district), "")
            binding?.addressInfoLayout?.visibility = View.VISIBLE
            binding?.positionDetailLayout?.visibility =
                if (needPositionDetail) View.VISIBLE else View.GONE
            binding?.addressText?.text = address1
            binding?.describeTitleEdit?.setText("")
            fillAddressFromRegeocode(latitude, longitude, regeocodeAddress)

        }, {
            binding?.addressInfoLayout?.visibility = View.GONE
            binding?.positionDetailLayout?.visibility = View.GONE
        })

    }

    private fun refreshPoiNearByLocation(latitude: Double, longitude: Double) {
        // The list is cleared and loading shown first; the reverse-geocode and POI requests then
        // run independently, each updating its own views.
        poiAdapter?.setItems(null)
        binding?.emptyLayout?.showLoading()
        getAddressInfoByLocation(latitude, longitude)
        presenter?.getPoiNearBy(latitude, longitude)?.subscribe({
            binding?.emptyLayout?.showSuccess()
            poiAdapter?.setItems(it?.pois)
        }, {
            binding?.emptyLayout?.showHint(it.message)
            // Retry reuses the original coordinates, not the current camera target; the target
            // check only requires the map to still have a position.
            binding?.emptyLayout?.setOnRetryClickListener {
                aMap?.cameraPosition?.target?.let {
                    refreshPoiNearByLocation(latitude, longitude)
                }

            }
        })
    }

    private fun loadMorePoiNearByLocation() {
        presenter?.loadMorePoi()?.subscribe({
            // The last page ends paging, for example pageNum 3 with pageCount 3 calls loadMoreEnd.
            // The page's items are appended in both cases.
            if (it.query.pageNum >= it.pageCount) {
                poiAdapter?.loadMoreEnd()
            } else {
                poiAdapter?.loadMoreComplete()
            }
            poiAdapter?.addData(it?.pois)
        }, {
            poiAdapter?.loadMoreFail()
            resolveHost().toast(it.message)
        })

    }

    /**
     * Missing fields become "" and missing coordinates 0.0. formatAddress is
     * district+street+streetNum, so a fix with only a district gives just the district.
     */
    private fun fillAddressFromLocation(location: AMapLocation?) {
        userAddressEntity.city = location?.city ?: ""
        userAddressEntity.district = location?.district ?: ""
        userAddressEntity.formatAddress = "${location?.district ?: ""}${location?.street ?: ""}${location?.streetNum ?: ""}"
        userAddressEntity.province = location?.province ?: ""
        userAddressEntity.street = location?.street
        userAddressEntity.streetNum = location?.streetNum
        userAddressEntity.latitude = location?.latitude ?: 0.0
        userAddressEntity.longitude = location?.longitude ?: 0.0
        userAddressEntity.poiName = location?.poiName
    }

    /**
     * A POI carries no street data, so both street fields are blanked. poiName uses the POI's
     * toString, matching what addressText shows.
     */
    private fun fillAddressFromPoi(poiItem: PoiItem?) {
        userAddressEntity.city = poiItem?.cityName ?: ""
        userAddressEntity.district = poiItem?.adName ?: ""
        userAddressEntity.formatAddress = poiItem?.snippet ?: ""
        userAddressEntity.province = poiItem?.provinceName ?: ""
        userAddressEntity.street = ""
        userAddressEntity.streetNum = ""
        userAddressEntity.latitude = poiItem?.latLonPoint?.latitude ?: 0.0
        userAddressEntity.longitude = poiItem?.latLonPoint?.longitude ?: 0.0
        userAddressEntity.poiName = poiItem?.toString()
    }

    private fun fillAddressFromRegeocode(
        latitude: Double?,
        longitude: Double?,
        regeocodeAddress: RegeocodeAddress?
    ) {
        userAddressEntity.city = regeocodeAddress?.city ?: ""
        userAddressEntity.district = regeocodeAddress?.district ?: ""
        // When city equals province, that name is removed only once; otherwise the two are joined,
        // as in "P"+"C" giving "PC". The removal here is a plain, case-sensitive text replace, not
        // a regex.
        val pro_city = if (regeocodeAddress?.city == regeocodeAddress?.province) {
            regeocodeAddress?.province
        } else {
            regeocodeAddress?.province + regeocodeAddress?.city
        }
        userAddressEntity.formatAddress =
            regeocodeAddress?.formatAddress?.replace(pro_city ?: "", "", false) ?: ""
        userAddressEntity.province = regeocodeAddress?.province ?: ""
        userAddressEntity.street = regeocodeAddress?.streetNumber?.street ?: ""
        userAddressEntity.streetNum = regeocodeAddress?.streetNumber?.number ?: ""
        userAddressEntity.latitude = latitude ?: 0.0
        userAddressEntity.longitude = longitude ?: 0.0
        // With no POI name, poiName is street plus number, for example "Road" and "5" give
        // "Road5".
        userAddressEntity.poiName = userAddressEntity.street + userAddressEntity.streetNum


    }


}
