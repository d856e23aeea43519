/*
 * Shows a neighbourhood's activities as one list fetched in a single request. initViews turns off
 * refresh and load-more and binds each row through bindActivityItemUI together with the user's
 * location. initData asks the presenter for page 1 with a size of 5000, and the answer fills the
 * list through updateListFromEntity. A failed load shows an error whose retry runs initData again.
 */
package com.jalnomex.kfx.community.view

import android.support.v7.widget.LinearLayoutManager
import com.amap.api.maps.model.LatLng
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.NeighbourhoodDetailComponentImpl
import com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract
import com.jalnomex.kfx.community.contract.neighbourhoodDetailViewModel
import com.jalnomex.kfx.community.databinding.ActivityItemBinding
import com.jalnomex.kfx.core.app.NEIGHBOURHOOD_ID
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.FileUploadModelModule
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.binding.showLoadErrorWithRetry
import com.jalnomex.kfx.core.view.binding.updateListFromEntity
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment

/**
 * 小区活动: the activities published to the neighbourhood, a tab of the neighbourhood's page.
 */
class NeighboursActivityListFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(),
        NeighbourhoodDetailContract.ActivityListView {

    val neighbourhoodId: String by lazy { arguments.getString(NEIGHBOURHOOD_ID) }

    /**
     * This presenter is shared with the neighbourhood's other lists; here the view model registers
     * this fragment only as its activity-list view.
     */
    val presenter: NeighbourhoodDetailContract.Presenter by lazy {
        NeighbourhoodDetailComponentImpl.builder()
                .setRepositoryModule(NeighbourhoodModelModule(baseActivity))
                .setViewModule(FileUploadModelModule(baseActivity))
                .setPersonInfoModule(PersonInfoModel(baseActivity))
                .setViewModel(neighbourhoodDetailViewModel { viewActivityList { this@NeighboursActivityListFragment } })
                .build()
                .getPresenter()
    }

    private var adapter: DataBindingAdapter<ActivityEntity>? = null

    init {
        // The tag is set when the fragment is constructed, before any view exists.
        setFragmentTag(StringUtils.getString(R.string.neighbourhood_activity_list))
    }

    override fun getLayoutId(): Int = R.layout.layout_default_swipe

    override fun initData() {
        super.initData()
        // A single request for page 1 of up to 5000 items fetches the whole list at once, which
        // matches the paging switched off in initViews.
        presenter.getNeighborhoodPageActivity(neighbourhoodId, 1, 5000, binding.emptyLayout)
    }

    override fun initViews(binding: LayoutDefaultSwipeBinding) {
        binding.setRefreshEnabled(false)
        binding.setLoadMoreEnabled(false)
        binding.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))
        // The bind callback reads the adapter field; rows are bound only after the adapter is
        // attached below, so the field is set by then.
        adapter = DataBindingAdapter<ActivityEntity>(CommunityConstants.MY_GROUP_TYPE, R.layout.item_activity,
                DataBindingAdapter.DataBindingListener { holder, position ->
                    val entity = adapter?.getItemAt(position) ?: return@DataBindingListener
                    // The location is read again for each row. With no user service or no
                    // location, the row gets a null LatLng.
                    bindActivityItemUI(holder.binding as? ActivityItemBinding, entity,
                            getUserService()?.getLatLng()?.let { LatLng(it.latitude, it.longitude) })
                })
        binding.setAdapter(adapter)
        binding.emptyLayout.defaultEmptyHint = getString(R.string.neighbourhood_no_activity)
    }

    override fun getNeighborhoodPageActivitySuccess(entityList: CommonListEntity<ActivityEntity>) {
        binding.swipeLayout.updateListFromEntity(adapter, entityList)
    }

    override fun getNeighborhoodPageActivityFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable?) {
        // Retry calls initData again, which asks for the same page with the same size.
        binding.swipeLayout.showLoadErrorWithRetry(isRefresh, hasMore, throwable, Runnable { initData() })
    }
}
