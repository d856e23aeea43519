/*
 * Shows a pull-to-refresh, load-more list of nearby people around the user's current location,
 * each row with an avatar and sex label, a level and a distance, and opens the person's profile on
 * tap. The first request runs half a second after initData, once the user service can report a
 * location. That location is kept in locationArea and reused by refresh, load more and retry,
 * which all do nothing while it is null. Requests go through a lazily built presenter that reports
 * back to this fragment's success and failure callbacks. pageNember holds the next page to ask
 * for, moves forward only on success, and every request asks for 20 items.
 */
package com.jalnomex.kfx.community.view

import android.support.v7.widget.LinearLayoutManager
import com.amap.api.maps.model.LatLng
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.NeighbourhoodMianComponentImpl
import com.jalnomex.kfx.community.contract.NeighbourhoodMianContract
import com.jalnomex.kfx.community.contract.neighbourhoodMianViewModel
import com.jalnomex.kfx.community.databinding.ItemNearbypersonListBinding
import com.jalnomex.kfx.community.presenter.NeighbourhoodMianPresenter
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.parseSex
import com.jalnomex.kfx.core.util.resString
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener

class NearbyPersonFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(), NeighbourhoodMianContract.NearbyPersonView {

    init {
        // The tag is fixed at construction from the nearby-person string resource.
        fragmentTag = StringUtils.getString(R.string.nearby_person)
    }
    var locationArea: LatLng? = null

    /**
     * Next page to request: it starts at 1, is reset to 1 by refresh and is raised by one after
     * each successful load.
     */
    var pageNember = 1

    var adapter: DataBindingAdapter<NeighboursEntity>? = null

    /**
     * Built on first use, so the component and its repository module are created only when a
     * refresh, a load more or the delayed first load needs the presenter.
     */
    val presenter: NeighbourhoodMianPresenter by lazy {
        // Registering this fragment as the nearby-person view routes the presenter's results to
        // getNeighbouthoodMemberListSuccess and getNeighbouthoodMemberListFaul.
        val di = NeighbourhoodMianComponentImpl.builder().setRepositoryModule(NeighbourhoodModelModule(baseActivity)).setViewProviders(neighbourhoodMianViewModel {
            viewNearbyPerson { this@NearbyPersonFragment }
        }).build()

        return@lazy di.presenter

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_default_swipe
    }

    override fun initViews(binding: LayoutDefaultSwipeBinding) {

        this.binding?.refreshEnabled = true
        this.binding?.loadMoreEnabled = true
        this.binding?.onRefreshListener = object : OnRefreshListener {
            override fun onRefresh() {
                // A refresh starts again from the first page
                pageNember = 1
                // Asks for page 1 directly; the success callback then raises pageNember to 2, so
                // the next load more continues from page 2.
                locationArea?.let { presenter.getNeighbourhoodMainList(it.longitude, it.latitude, 1, 20) }
            }

        }
        this.binding?.onLoadMoreListener = object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Uses the stored page without changing it here; for example, after pages 1 and 2
                // have loaded, pageNember is 3 and this asks for page 3.
                locationArea?.let { presenter.getNeighbourhoodMainList(it.longitude, it.latitude, pageNember, 20) }
            }
        }

        this.binding?.layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)

        adapter = DataBindingAdapter(CommunityConstants.MY_GROUP_TYPE, R.layout.item_nearbyperson_list, object : DataBindingAdapter.DataBindingListener {
            override fun onBind(h: BindingViewHolder, pos: Int) {
                // Each row is inflated from the nearby-person item layout, so its holder binding
                // is cast to that binding type.
                val itemPicNearbyPersonListBinding = h.binding as ItemNearbypersonListBinding
                val entity = adapter?.getItemAt(pos)

                itemPicNearbyPersonListBinding.avatar.setAvatarWithSexLabel(entity?.userImage, entity?.sex.parseSex())

                // Level and distance text are built by concatenation from the entity found at this
                // position.
                itemPicNearbyPersonListBinding.gradeView.setText("Lv" + entity?.grade)
                itemPicNearbyPersonListBinding.distanceView.setText(resString(R.string.distance_) + entity?.distance + "米")

            }

        })

        // A tap opens the profile of the tapped item's user.
        adapter?.itemClickListener = BaseItemAdapter.ItemClickCallback<NeighboursEntity> { view, position, item ->
            AppNavigator.openUserProfile(baseActivity, item?.userId)
        }

        this.binding.adapter = adapter
    }

    override fun initData() {
        super.initData()

        // First load is delayed so the current location can be read
        baseActivity.runDelayed(Runnable {
            val userService = getUserService()
            // Nothing is asked for before the first location fix.
            val location = userService?.getCurrentLatLng() ?: return@Runnable
            locationArea = location
            // Only this first request passes the empty layout along to the presenter.
            presenter.getNeighbourhoodMainList(location.longitude, location.latitude, pageNember, 20, binding.emptyLayout)

        }, 500)


    }

    override fun getNeighbouthoodMemberListSuccess(entityList: CommonListEntity<NeighboursEntity>) {
        ListBindingAdapters.updateListFromEntity(binding.swipeLayout, adapter, entityList)
        // The page is raised only here, so a failed request leaves it unchanged and the next retry
        // or load more asks for the same page again.
        pageNember++
    }

    override fun getNeighbouthoodMemberListFaul(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable?) {
       // The shared helper gets the refresh and has-more flags reported by the presenter, together
       // with the retry action below.
       ListBindingAdapters.showLoadErrorWithRetry(binding.swipeLayout, isRefresh, hasMore, throwable, Runnable{
           // Retry asks again around the stored location, for the page that failed.
           locationArea?.let { presenter.getNeighbourhoodMainList(it.longitude, it.latitude, pageNember, 20) }
       })
    }
}
