/*
 * Shows a pull-to-refresh, paged list of communities near the user's stored location. onCreate
 * builds the lazily created view stack, a swipe layout around a status layout around the
 * RecyclerView, and starts the first load. After that, pull-to-refresh reloads page 1 and the
 * adapter's load-more fetches the next page. Each request hands its response to three helper
 * objects that share state through currentPage and adapter. ListLoadCallback records the returned
 * page number before ListResultHandler fills the list, and ErrorHandler receives failures.
 */
package com.jalnomex.kfx.base.view

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.model.entity.CommunityLoactionInfoEntity
import com.jalnomex.kfx.core.model.network.api.CommunityService
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.bindLifecycle
import com.jalnomex.kfx.core.util.decoration.DecorationFactory
import com.jalnomex.kfx.core.util.handleResult
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.loading.createLoading
import com.jalnomex.kfx.core.util.subscribeWithProgress
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.widget.EmptyLayout
import com.jalnomex.kfx.core.widget.swipetoload.SwipeToLoadLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

@Route(path = "/base/community_selector")
class CommunitySelectorActivity : BaseAppCompatActivity() {

    /**
     * Page number of the last response, written by ListLoadCallback; it stays 0 until a response
     * arrives, and ListResultHandler reads it to choose between replacing and appending the list.
     */
    var currentPage: Int = 0

    val adapter: BaseQuickAdapter<CommunityLoactionInfoEntity, CommunityItemHolder> by lazy {
        object : BaseQuickAdapter<CommunityLoactionInfoEntity, CommunityItemHolder>(ArrayList()) {

            override fun convert(helper: CommunityItemHolder?, item: CommunityLoactionInfoEntity?) {
                helper?.data = item
            }

            /**
             * Every row gets a CommunityItemHolder wrapping a new ItemUI, and convert only hands
             * the item to that holder's data property.
             */
            override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): CommunityItemHolder {
                return CommunityItemHolder(ItemUI(baseActivity))
            }

        }.also {
            // The next page is requested once the remaining rows below the visible ones drop to
            // 40, which happens before the end of a 50-item page is reached.
            it.setPreLoadNumber(40)
            // Loading more pages appends to the current list
            it.setOnLoadMoreListener {
                requestCommunityList(false)
            }
        }
    }

    val recyclerView: RecyclerView by lazy {
        RecyclerView(baseActivity).also {
            it.layoutManager = LinearLayoutManager(baseActivity)
            it.adapter = adapter
            // Rows are separated by a white divider of auto(1) thickness with an auto(32) margin.
            it.addItemDecoration(DecorationFactory.Builder(baseActivity)
                    .color(Color.WHITE)
                    .margin(baseActivity.auto(32), 0)
                    .size(baseActivity.auto(1))
                    .build())
        }
    }

    val statusLayout: EmptyLayout by lazy {
        EmptyLayout(baseActivity).also {
            it.addView(recyclerView, ViewGroup.LayoutParams(-1, -1))
            // The first load passes this layout as its progress listener, so that load's progress
            // is shown here with recyclerView as the bound view.
            it.bindView = recyclerView
        }
    }

    val swipeToLoadLayout: SwipeToLoadLayout by lazy {
        SwipeToLoadLayout(baseActivity).also {
            it.addView(statusLayout, ViewGroup.LayoutParams(-1, -1))
            it.setRefreshEnabled(true)
            // Only refresh is enabled here, because paging runs through the adapter's own
            // load-more.
            it.setLoadMoreEnabled(false)
            it.setOnRefreshListener {
                // A pull reloads page 1 with its own loading object, whose dismiss callback stops
                // the refresh animation; reading swipeToLoadLayout inside its own initializer
                // works because the listener runs only after the lazy value exists.
                requestCommunityList(true, createLoading {
                    setOnDismiss { _, _, _ -> swipeToLoadLayout.stopRefreshing() }
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verticalLayout {
            backgroundColorResource = R.color.background_color1

            // The shared top bar comes first, and the swipe layout takes the remaining height
            // beneath it.
            addView(LayoutInflater.from(context).inflate(R.layout.layout_default_top_bar, null),
                    matchParent, wrapContent)

            addView(swipeToLoadLayout, matchParent, matchParent)

        }
        showResTitle(R.string.community_title, true)
        // The first load reports progress to statusLayout instead of a pull loader, since no pull
        // has happened yet.
        requestCommunityList(true, statusLayout)
    }

    /**
     * Nothing is requested if the application component, its retrofit or the user's stored
     * location is missing. For a refresh without a location, the refresh indicator is stopped
     * right away, because no subscription follows that could dismiss it.
     */
    fun requestCommunityList(isRefresh: Boolean = true, onProgressListener: OnProgressListener? = null) {
        // Qualified so that Activity.getApplication() is not picked instead
        com.jalnomex.kfx.core.app.getApplication().rxGsonComponent
                ?.let { it.retrofit }
                ?.let { it.create(CommunityService::class.java) }
                ?.let { service ->
                    getUserService()?.latLng.also { if (it == null && isRefresh) swipeToLoadLayout.stopRefreshing() }
                            ?.let { it.latitude to it.longitude }
                            ?.let { (lat, lon) ->
                                val page = if (isRefresh) 1
                                else currentPage + 1
                                // A refresh always asks for page 1 and a load-more for the page
                                // after currentPage, e.g. currentPage 2 gives page 3, with 50
                                // items per page. doOnNext runs ListLoadCallback before
                                // ListResultHandler sees the same response, so currentPage is
                                // already updated when the handler decides whether to append.
                                service.getCommunityList(lat, lon, page, 50)
                            }
                            ?.applySchedulers()
                            ?.handleResult()
                            ?.bindLifecycle(baseActivity)
                            ?.doOnNext(ListLoadCallback(service, this, isRefresh, onProgressListener))
                            ?.subscribeWithProgress(
                                    onProgressListener,
                                    ListResultHandler(service, this, isRefresh, onProgressListener),
                                    ErrorHandler(service, this, isRefresh, onProgressListener)
                            )
                }
    }

}
