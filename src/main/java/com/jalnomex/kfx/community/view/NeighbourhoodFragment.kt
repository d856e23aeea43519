/*
 * Shows a map with a list below it of neighbourhoods near a chosen point, with each row's
 * straight-line distance and a membership label. The presenter is built lazily and reports back
 * through the two list callbacks. Every request goes through getNeighbouthoodMemberList with
 * longitude before latitude, then page and page size. Requests come from initData using the user
 * service's stored position, from each finished camera move, from a place picked on the search
 * screen, and from the retry after a failure. The map view must be driven through the lifecycle
 * methods below, and aMap must be set in initViews before the location marker is first read.
 */
package com.jalnomex.kfx.community.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.RegeocodeAddress
import com.jalnomex.kfx.community.BR
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.NeighbourhoodMianComponentImpl
import com.jalnomex.kfx.community.contract.NeighbourhoodMianContract
import com.jalnomex.kfx.community.contract.neighbourhoodMianViewModel
import com.jalnomex.kfx.community.databinding.FragmentNeighbourhoodBinding
import com.jalnomex.kfx.community.databinding.ItemNeighbourhoodListBinding
import com.jalnomex.kfx.community.presenter.NeighbourhoodMianPresenter
import com.jalnomex.kfx.core.app.openCreateNeighbourhood
import com.jalnomex.kfx.core.app.openNeighbourhood
import com.jalnomex.kfx.core.app.getPoiSearchFragment
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.formatNumber
import com.jalnomex.kfx.core.util.hasPermission
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.textOf
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils
import org.jetbrains.anko.backgroundColor

class NeighbourhoodFragment() : BaseDataBindingFragment<FragmentNeighbourhoodBinding>(),
        NeighbourhoodMianContract.NeighbourhoodView{

    /**
     * Built on first use rather than at construction, so the repository module receives
     * baseActivity at that point. The view provider hands this fragment to the presenter as its
     * NeighbourhoodView.
     */
    val presenter: NeighbourhoodMianPresenter by lazy {
        NeighbourhoodMianComponentImpl.builder()
                .setRepositoryModule(NeighbourhoodModelModule(baseActivity))
                .setViewProviders(neighbourhoodMianViewModel { viewNeighbourhood { this@NeighbourhoodFragment } })
                .build()
                .presenter
    }

    /**
     * Set to 1 in init and raised by one after each successful list whose type flag is "1".
     * Requests in this class always ask for page 1.
     */
    var pageNember: Int = 0
    var adapter : DataBindingAdapter<NeighboursEntity>? = null
    /**
     * Position read from the user service in initData. It is the preferred origin for row
     * distances and the point the failure retry asks around; while it is null, retry does nothing.
     */
    var locationArea:LatLng? = null
    init {
        setFragmentTag(StringUtils.getString(R.string.neighbourhood))
        pageNember = 1
    }


    override fun getLayoutId(): Int = R.layout.fragment_neighbourhood

    /**
     * Reads the map from this.binding, not from the parameter. aMap stays null if the map view is
     * missing, and every later map call is null-safe except the marker's first creation.
     */
    override fun initViews(binding: FragmentNeighbourhoodBinding) {
        aMap = this.binding.mapView?.map
        aMap?.setMinZoomLevel(12f)
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(19f))
        val latLng = getUserService()?.getCurrentLatLng()
        latLng?.let {
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 10f))
        }

        val mUiSettings: UiSettings? = aMap?.uiSettings
        mUiSettings?.isZoomControlsEnabled = false
        mUiSettings?.isMyLocationButtonEnabled = false
        mUiSettings?.isRotateGesturesEnabled = false
        aMap?.setOnCameraChangeListener(cameraChangeListener)

        // Only with permission and a non-null fix does this store mCurrentLatLng, move the camera
        // and create or move the marker. applyLocation runs whenever permission is granted, even
        // with a null fix.
        hasPermission(baseActivity) { hasPermission, location, _ ->
            if (hasPermission) {
                if(null != location){
                    mCurrentLatLng = LatLng(location.latitude, location.longitude)
                    moveCameraTo(mCurrentLatLng)
                    // First access to mLocationMarker builds the marker, which needs aMap to be
                    // non-null here.
                    mLocationMarker.position = mCurrentLatLng
                }
                applyLocation(location)
            }
        }
        this.binding.searchLayout.throttleFirstClick {
            baseActivity.addFragment(baseActivity.getPoiSearchFragment())
        }
        // Refresh and load-more are both off, so the list changes only through the presenter
        // requests in this class.
        this.binding?.setEnableRefresh(false)
        this.binding?.setEnableLoadMore(false)
        this.binding?.setShowDivider(false)
        this.binding.setItemSpace(10)
        this.binding?.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))

        adapter = DataBindingAdapter(BR.item, R.layout.item_neighbourhood_list,object : DataBindingAdapter.DataBindingListener {
            @SuppressLint("SetTextI18n")
            override fun onBind(holder: BindingViewHolder?, position: Int) {
                val binding = (holder?.binding as ItemNeighbourhoodListBinding)
                val entity = adapter?.getItemAt(position)
                // Distance in metres from the position stored in initData (or the latest location
                // fix) to the item. Every item must carry lat and lon.
                val origin = locationArea ?: mCurrentLatLng
                // Example: with origin (39.90, 116.40) and an item at (39.91, 116.40), the line
                // distance is about 1110 m; formatNumber formats that value and it is shown after
                // the distance_ prefix. With no origin the distance text is left empty.
                val itemLatLng = LatLng(entity?.lat!!, entity.lon!!)
                val calculateLineDistance = origin?.let { AMapUtils.calculateLineDistance(it, itemLatLng) }
                binding.tvDistance.text = if (calculateLineDistance != null) textOf(R.string.distance_)+ formatNumber(calculateLineDistance.toString()) else ""

                // Rows with typesd "1" or "2" get a visible label with its own text and background
                // colour; every other value, null included, hides the label so a recycled row does
                // not keep an old one.
                when{
                    entity.typesd == "1" ->{
                        binding.tvType.visibility = View.VISIBLE
                        binding.tvType.text = "邻里帮主"
                        binding.tvType.backgroundColor = ContextCompat.getColor(baseActivity, R.color.red_500)
                    }
                    entity.typesd == "2" ->{
                        binding.tvType.visibility = View.VISIBLE
                        binding.tvType.text = "已加入"
                        binding.tvType.backgroundColor = ContextCompat.getColor(baseActivity, R.color.colorPrimary)
                    }
                    else ->{
                        binding.tvType.visibility = View.GONE
                    }
                }
            }
        })

        adapter?.setItemClickListener(object : BaseItemAdapter.ItemClickCallback<NeighboursEntity> {

            override fun onItemClick(view: View?, position: Int, entity: NeighboursEntity?) {
                // Passes the entity's component1 value to openNeighbourhood, so a null entity here
                // throws.
                baseActivity.openNeighbourhood(entity?.component1()!!)
            }

        })

        this.binding.setAdapter(adapter)
    }

    override fun initData() {
        super.initData()
        locationArea = getUserService()?.getCurrentLatLng()
        // Before the first location fix there is nothing to ask for yet; the list loads when the
        // map's camera settles on a point.
        val here = locationArea ?: return
        presenter.getNeighbouthoodMemberList(here.longitude,here.latitude,1,50,binding.loadingLayout)
    }

    /**
     * A list is shown only when the response's jsonMap has neighborsListType equal to "1". Any
     * other value leaves the rows as they are, switches the loading layout's empty view to the
     * "something empty" layout, and turns its retry button into a link to the create-neighbourhood
     * screen.
     */
    override fun getNeighbourhoodMainListSuccess(entityList: CommonListEntity<NeighboursEntity>) {
        if (entityList.jsonMap["neighborsListType"] == "1"){
            ListBindingAdapters.updateListFromEntity(binding.refreshLayout, adapter, entityList)
            pageNember ++
        }else{
            binding.loadingLayout.emptyLayout = R.layout.layout_something_empty
            binding.loadingLayout.setOnRetryClickListener(View.OnClickListener {

                baseActivity.openCreateNeighbourhood()

            })
        }
    }

    override fun getNeighbourhoodMainListFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable?) {
        // The Runnable runs only when the user taps retry on the error view that
        // showLoadErrorWithRetry shows.
        ListBindingAdapters.showLoadErrorWithRetry(binding.refreshLayout, isRefresh, hasMore, throwable, Runnable {

            // Retry asks again around the user's location for page 1 with 20 entries.
            locationArea?.let { presenter.getNeighbouthoodMemberList(it.longitude,it.latitude,1,20) }
        })
    }

    /**
     * The map view gets onCreate with the saved state here. It must come before onResume for the
     * map to render.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapView?.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        binding.mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Event 54 carries a PoiItem
        subscribe(this, 54) {
            val poi = it.payload as PoiItem
            // Animating the camera also ends in onCameraChangeFinish, which loads the list for the
            // same centre.
            moveCameraTo(LatLng(poi.latLonPoint.latitude, poi.latLonPoint.longitude))
            presenter.getNeighbouthoodMemberList(poi.latLonPoint.longitude,poi.latLonPoint.latitude,1,50)
        }
        binding.mapView?.onResume()
    }

    /**
     * aMap is cleared after the map view is destroyed so later null-safe map calls do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView?.onDestroy()
        aMap = null
    }

    /**
     * Set in initViews. Null before that and after onDestroy.
     */
    private var aMap: AMap? = null

    /**
     * Latest location fix from the permission callback. It is the distance origin while
     * locationArea is null.
     */
    private var mCurrentLatLng: LatLng? = null
    /**
     * Built on first use. The three setters below overwrite every field of this one shared
     * instance, so the last setter to run wins.
     */
    private val userAddressEntity by lazy { UserAddressEntity() }
    /**
     * Built on first access: an 80-unit square TextView, scaled by AutoLayoutUtils, showing "1" on
     * the marker drawable. It is turned into a bitmap icon and added to aMap once. Later reads
     * return the same marker.
     */
    private val mLocationMarker by lazy {
        TextView(baseActivity).apply {
            val arc = AutoLayoutUtils.scaleSize(80f)
            layoutParams = ViewGroup.LayoutParams(arc, arc)
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.ic_task_marker)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoLayoutUtils.scaleSize(22f).toFloat())
            setTextColor(Color.WHITE)
            text = 1.toString()
        }.let {
            val bitmap = BitmapDescriptorFactory.fromView(it)
            aMap!!.addMarker(MarkerOptions()
                    .title(getString(R.string.task_position))
                    .icon(bitmap))
        }
    }

    /**
     * Every camera move that finishes reloads the list around the new centre. This includes moves
     * made by moveCameraTo, not just user drags. The animation view is cancelled while the camera
     * moves and played when it stops.
     */
    private val cameraChangeListener: AMap.OnCameraChangeListener = object : AMap.OnCameraChangeListener {
        // A null position or target skips the reload but still restarts the animation.
        override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
            val target = cameraPosition?.target
            if (target != null) {
                refreshNearbyAt(target.latitude, target.longitude)
            }
            binding?.animationView?.playAnimation()
        }

        override fun onCameraChange(cameraPosition: CameraPosition?) {
            binding?.animationView?.cancelAnimation()
        }
    }
    /**
     * A null point is ignored. Otherwise the camera animates there at zoom 19, which then triggers
     * the listener's reload.
     */
    private fun moveCameraTo(latLng: LatLng?){
        if(null != latLng){
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 19f)
            aMap?.animateCamera(cameraUpdate)
        }
    }

    /**
     * Clears the rows first so the list for the old centre is not shown while the new request
     * runs. Latitude comes first here but is passed second to the presenter.
     */
    private fun refreshNearbyAt(latitude: Double, longitude: Double) {
        adapter?.refreshItem(null)
        presenter.getNeighbouthoodMemberList(longitude,latitude,1,50)
    }

    /**
     * A null fix leaves empty strings, 0.0 coordinates and null street and poiName. formatAddress
     * joins district, street and number with no separator: "A", "B" and "3" give "AB3".
     */
    private fun applyLocation(location: AMapLocation?) {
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
     * Street and number are set to empty strings because a PoiItem is not split into them here.
     * The snippet becomes the formatted address and poiName is the item's toString value.
     */
    private fun setUserAddressFromPoi(poi: PoiItem?) {
        userAddressEntity.city = poi?.cityName ?: ""
        userAddressEntity.district = poi?.adName ?: ""
        userAddressEntity.formatAddress = poi?.snippet ?: ""
        userAddressEntity.province = poi?.provinceName ?: ""
        userAddressEntity.street = ""
        userAddressEntity.streetNum = ""
        userAddressEntity.latitude = poi?.latLonPoint?.latitude ?: 0.0
        userAddressEntity.longitude = poi?.latLonPoint?.longitude ?: 0.0
        userAddressEntity.poiName = poi?.toString()
    }

    private fun setUserAddressFromRegeocode(latitude: Double?, longitude: Double?, formatAddress: RegeocodeAddress?) {
        userAddressEntity.city = formatAddress?.city ?: ""
        userAddressEntity.district = formatAddress?.district ?: ""
        // When city and province are equal, the province text is removed from the formatted
        // address: province "X", city "X" and address "XY" give "Y". A null formatted address
        // gives an empty string.
        userAddressEntity.formatAddress = formatAddress?.formatAddress?.replace((if (formatAddress?.city == formatAddress?.province) formatAddress?.province
        else (formatAddress?.province == formatAddress?.city) as String?) ?: "", "")
                ?: ""
        userAddressEntity.province = formatAddress?.province ?: ""
        userAddressEntity.street = formatAddress?.streetNumber?.street ?: ""
        userAddressEntity.streetNum = formatAddress?.streetNumber?.number ?: ""
        userAddressEntity.latitude = latitude ?: 0.0
        userAddressEntity.longitude = longitude ?: 0.0
        // The name is built from the two street fields set just above, so it is empty when the
        // result has no street number.
        userAddressEntity.poiName = userAddressEntity.street + userAddressEntity.streetNum
    }
}
