package com.jalnomex.kfx.base.contract

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import rx.Observable

/**
 * 常用地址：地点搜索、附近地点、坐标转地址，以及保存在本机的地址列表
 */
interface AddressRecordContract {

    /**
     * The searches hand back streams whose results arrive on the main thread; loadMorePoi asks for
     * the next page of the last keyword or nearby search.
     */
    interface Presenter {

        fun searchPoi(keyword: String): Observable<PoiResult>

        fun getPoiNearBy(latitude: Double, longitude: Double): Observable<PoiResult>

        fun loadMorePoi(): Observable<PoiResult>

        fun getRegeocode(latitude: Double, longitude: Double): Observable<RegeocodeAddress>

        fun saveUserAddress(entity: UserAddressEntity)

        fun loadAddresses()

        fun deleteAddress(entity: UserAddressEntity)
    }

    /** What the presenter tells the screen. */
    interface View {

        fun showAddresses(addresses: List<UserAddressEntity>)
    }

    /** The saved-address list. */
    interface AddressListView : View

    /** The view of a screen that only searches places and shows no saved addresses. */
    interface CacheModule : View

    /** The place searches behind the presenter; calls block, the presenter runs them off the main thread. */
    interface Model {

        fun searchPoi(keyword: String, city: String, page: Int, pageSize: Int): PoiResult

        fun searchPoiNearBy(latitude: Double, longitude: Double, radius: Int, page: Int, pageSize: Int): PoiResult

        fun getRegeocode(latitude: Double, longitude: Double, radius: Float): RegeocodeAddress
    }

    /** The place searches through AMap's search services. */
    class ApiModule : Model {

        override fun searchPoi(keyword: String, city: String, page: Int, pageSize: Int): PoiResult {
            val query = PoiSearch.Query(keyword, "", city)
            query.pageNum = page
            query.pageSize = pageSize
            return PoiSearch(getApplication(), query).searchPOI()
        }

        override fun searchPoiNearBy(latitude: Double, longitude: Double, radius: Int, page: Int, pageSize: Int): PoiResult {
            val query = PoiSearch.Query("", "", "")
            query.pageNum = page
            query.pageSize = pageSize
            val search = PoiSearch(getApplication(), query)
            search.setBound(PoiSearch.SearchBound(LatLonPoint(latitude, longitude), radius))
            return search.searchPOI()
        }

        override fun getRegeocode(latitude: Double, longitude: Double, radius: Float): RegeocodeAddress =
                GeocodeSearch(getApplication())
                        .getFromLocation(RegeocodeQuery(LatLonPoint(latitude, longitude), radius, GeocodeSearch.AMAP))
    }
}
