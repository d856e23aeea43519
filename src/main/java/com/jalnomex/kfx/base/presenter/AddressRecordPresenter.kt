/*
 * Runs place searches, reverse geocoding and the saved address list for the address screen. A
 * search is stored as a function from page number to result, together with lastPage, so
 * loadMorePoi replays the same query for the following page; starting a new search replaces both.
 * Searches and geocoding run inside fromCallable on the schedulers that applySchedulers sets.
 * Saved addresses go through addressApi and are shown in the reverse of the order it returns.
 */
package com.jalnomex.kfx.base.presenter

import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.poisearch.PoiResult
import com.jalnomex.kfx.base.contract.AddressRecordContract
import com.jalnomex.kfx.core.model.api.AddressApi
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.bindView
import rx.Observable
import javax.inject.Inject

/**
 * 常用地址：搜索地点（关键字或附近，分页）、坐标转地址，地址保存在本机
 *
 * Keyword searches look everywhere; nearby searches look within [NEARBY_RADIUS] metres. The last
 * search is kept so that loadMorePoi asks for its next page.
 */
class AddressRecordPresenter @Inject constructor(
        private val view: AddressRecordContract.View,
        private val addressApi: AddressApi,
        private val model: AddressRecordContract.Model
) : BasePresenter(), AddressRecordContract.Presenter {

    companion object {
        const val PAGE_SIZE = 20
        const val NEARBY_RADIUS = 1000
        const val REGEOCODE_RADIUS = 200f
    }

    /** The last search: asks for a page of it. */
    private var lastSearch: ((page: Int) -> PoiResult)? = null
    /**
     * Advanced only when a page arrives, so after a failed loadMorePoi the next call asks for the
     * same page again.
     */
    private var lastPage = 1

    override fun searchPoi(keyword: String): Observable<PoiResult> =
            startSearch { page -> model.searchPoi(keyword, "", page, PAGE_SIZE) }

    override fun getPoiNearBy(latitude: Double, longitude: Double): Observable<PoiResult> =
            startSearch { page -> model.searchPoiNearBy(latitude, longitude, NEARBY_RADIUS, page, PAGE_SIZE) }

    override fun loadMorePoi(): Observable<PoiResult> {
        // Before any searchPoi or getPoiNearBy there is nothing to continue, so the stream fails
        // with IllegalStateException.
        val search = lastSearch ?: return Observable.error(IllegalStateException("no search to continue"))
        // For example, with lastPage 1 after the first results, this asks for page 2.
        val page = lastPage + 1
        return Observable.fromCallable { search(page) }
                .applySchedulers()
                .doOnNext { lastPage = page }
    }

    private fun startSearch(search: (page: Int) -> PoiResult): Observable<PoiResult> {
        lastSearch = search
        // Set when the search is built, not when it is subscribed, so loadMorePoi continues the
        // newest query even if its first page has not yet arrived.
        lastPage = 1
        return Observable.fromCallable { search(1) }.applySchedulers()
    }

    override fun getRegeocode(latitude: Double, longitude: Double): Observable<RegeocodeAddress> =
            Observable.fromCallable { model.getRegeocode(latitude, longitude, REGEOCODE_RADIUS) }.applySchedulers()

    /** Kept as the newest saved address. */
    override fun saveUserAddress(entity: UserAddressEntity) {
        addressApi.saveAddresses(listOf(entity))
    }

    override fun loadAddresses() {
        addressApi.addresses
                .applySchedulers()
                .bindView(view)
                .subscribe({ view.showAddresses(it.reversed()) }, QuietErrorHandler)
    }

    override fun deleteAddress(entity: UserAddressEntity) {
        addressApi.removeAddresses(listOf(entity))
        // The list is read again right after removeAddresses is called, so the view drops the
        // entry.
        loadAddresses()
    }
}
