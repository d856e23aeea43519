/*
 * Shows one user's activities as a two-column staggered grid, fetched in a single request. The
 * presenter is built lazily through the community component builder, and that build registers this
 * fragment as the activity list view. initData asks the presenter for page 1 with a size of 5000,
 * and the presenter answers through showActivityList or showActivityListFail. Pull-to-refresh and
 * load-more are switched off, so the list is reloaded only by initData, by the retry action or by
 * event 53. The empty-state hint differs when the user ID argument matches the session user.
 */
package com.jalnomex.kfx.community.view

import android.support.v7.widget.StaggeredGridLayoutManager
import com.amap.api.maps.model.LatLng
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.CommunityComponentImpl
import com.jalnomex.kfx.community.contract.PersonMainPageContract
import com.jalnomex.kfx.community.contract.personInfoViewModel
import com.jalnomex.kfx.community.databinding.ActivityItemBinding
import com.jalnomex.kfx.community.di.module.model.DemandModelModule
import com.jalnomex.kfx.core.app.userService
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.di.model.FriendModelModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.binding.showLoadErrorWithRetry
import com.jalnomex.kfx.core.view.binding.updateListFromEntity
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment

class PersonHomePageActivityFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(), PersonMainPageContract.ActivityListView {


    /**
     * Built on first access. The personInfoViewModel block passes this fragment as the activity
     * list view, which is how results come back to showActivityList and showActivityListFail.
     */
    val presenter: PersonMainPageContract.Presenter by lazy {
        CommunityComponentImpl.builder().setAccountModelModule(AccountModelModule(baseActivity)).setFriendModelModule(FriendModelModule(baseActivity))
                .setDemandModelModule(DemandModelModule(baseActivity)).setPersonInfoModel(PersonInfoModel(baseActivity)).setAppModule(personInfoViewModel {
                    viewActivityList { this@PersonHomePageActivityFragment }
                }).build().getPresenter()
    }
    /**
     * Read from the fragment arguments on first use. initViews reads the same key directly when it
     * picks the empty hint.
     */
    val userId by lazy { arguments.getString("EXTRA_USER_ID") }
    private var adapter: DataBindingAdapter<ActivityEntity>? = null


    init {
        setFragmentTag(StringUtils.getString(R.string.activity_text))
    }


    override fun getLayoutId(): Int = R.layout.layout_default_swipe

    override fun initData() {
        super.initData()
        // Page 1 with a size of 5000 asks for the whole list in one request, which matches
        // load-more being disabled in initViews.
        presenter.loadActivityList(userId, 1, 5000)
    }

    override fun initViews(binding: LayoutDefaultSwipeBinding) {
        this.binding?.setLoadMoreEnabled(false)
        this.binding?.setRefreshEnabled(false)
        this.binding?.setRefreshEnabled(false)
        this.binding.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // The listener looks each item up by position in this same adapter when a card is bound.
        adapter = DataBindingAdapter(CommunityConstants.MY_GROUP_TYPE, R.layout.item_activity, DataBindingAdapter.DataBindingListener { holder, position ->
            val itemBinding = holder.binding as ActivityItemBinding
            // The non-null assertion throws if the adapter has no item at the bound position.
            val entity = adapter?.getItem(position)!!
            // The user's location is read again for every bound card, so each card is laid out
            // against the current position (none before the first location fix).
            val location = userService?.getLocation()
            bindActivityItemUI(itemBinding, entity, location?.let { LatLng(it.latitude, it.longitude) })
        })
        this.binding.adapter = adapter
        // Reload the list when an event carrying an activity arrives
        subscribe(53) {
            // The safe cast skips null payloads and payloads of any other type. A matching event
            // re-runs initData, which repeats the full request.
            if ((it.payload as? ActivityEntity) != null) {
                initData()
            }
        }
        this.binding.emptyLayout.setTopDistance(68)
        this.binding.emptyLayout.emptyLayout = R.layout.layout_empty_smaller_icon
        this.binding.emptyLayout.defaultEmptyIconResource = R.drawable.empty_homepage_something
        // Viewing your own page shows a different empty hint than viewing someone else's.
        if (arguments.getString("EXTRA_USER_ID") == UserSession.getUserId()) {
            this.binding.emptyLayout.defaultEmptyHint = getString(R.string.homepage_activity_new)
        } else {
            this.binding.emptyLayout.defaultEmptyHint = getString(R.string.homepage_activity)
        }
    }


    override fun showActivityList(entity: CommonListEntity<ActivityEntity>) {
        binding.swipeLayout.updateListFromEntity(adapter, entity)
    }

    override fun showActivityListFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable) {
        // The retry action repeats the exact request from initData: page 1, size 5000.
        binding.swipeLayout.showLoadErrorWithRetry(isRefresh, hasMore, throwable, Runnable {
            presenter.loadActivityList(userId, 1, 5000)
        })
    }
}
