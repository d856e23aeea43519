/*
 * Shows the paged ledger of my task assets in a swipe list with pull-to-refresh and load-more. A
 * refresh resets page to 1 and asks for the first PAGE_SIZE rows. Load-more hands the presenter
 * the rows already shown together with the next page number. Each answer carries the list
 * accumulated so far and the page it reached, and showAssetsList replaces the rows with that list.
 * Title rows and ledger rows use separate layouts through a two-type adapter.
 */
package com.jalnomex.kfx.taskcontract.view

import android.support.v7.widget.LinearLayoutManager
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.PropertyDetailEntity
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.DaggerPropertyDetailPresenterComponent
import com.jalnomex.kfx.taskcontract.contract.PropertyDetailContract
import com.jalnomex.kfx.taskcontract.modelmodule.PropertyDetailModelModule

/**
 * 资产明细: the ledger of my task assets, newest first, a title row before each month; paged.
 */
class PropertyDetailFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(), PropertyDetailContract.View {

    /**
     * The number of rows requested per page.
     */
    private val PAGE_SIZE = 20
    /**
     * The last page that loaded successfully, taken from the answer's pageInfo. Load-more asks for
     * page + 1, so after page 2 has loaded the next request is for page 3.
     */
    private var page = 1

    val presenter: PropertyDetailContract.Presenter by lazy {
        DaggerPropertyDetailPresenterComponent.builder()
                .view(this)
                .propertyDetailModelModule(PropertyDetailModelModule(baseActivity))
                .build()
                .getPresenter()
    }

    /**
     * Each ItemTypeConfig pairs a PropertyDetailEntity type with its layout: TYPE_TITLE with the
     * month title row and TYPE_DATA with the ledger row.
     */
    private val adapter: MultiItemAdapter<PropertyDetailEntity> by lazy {
        MultiItemAdapter<PropertyDetailEntity>(
                MultiItemAdapter.ItemTypeConfig(PropertyDetailEntity.TYPE_TITLE, AppConstants.MY_GROUP_TYPE, R.layout.item_property_detail_title),
                MultiItemAdapter.ItemTypeConfig(PropertyDetailEntity.TYPE_DATA, AppConstants.MY_GROUP_TYPE, R.layout.item_property_detail)
        )
    }

    override fun getLayoutId(): Int = R.layout.layout_default_swipe

    override fun initViews(binding: LayoutDefaultSwipeBinding?) {
        this.binding?.setRefreshEnabled(true)
        this.binding?.setLoadMoreEnabled(true)
        this.binding?.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))
        this.binding?.setOnRefreshListener {
            // The reset makes the next load-more ask for page 2 again.
            page = 1
            presenter.refreshAssetsList(false, PAGE_SIZE)
        }
        this.binding?.setOnLoadMoreListener {
            // The current rows are passed along so the answer can hold them as well as the new
            // page, which is what showAssetsList expects.
            presenter.loadMoreAssetsList(adapter.items, page + 1, PAGE_SIZE)
        }
        this.binding.setAdapter(adapter)
        this.binding.emptyLayout.defaultEmptyHint = getString(R.string.property_detail)
    }

    override fun initData() {
        super.initData()
        // The loading state covers the empty list until the first answer arrives.
        binding.emptyLayout.showLoading()
        presenter.refreshAssetsList(false, PAGE_SIZE)
    }

    /**
     * The list holds the pages loaded so far, with their title rows, so it replaces the shown rows.
     */
    override fun showAssetsList(entityCommonListEntity: CommonListEntity<PropertyDetailEntity>) {
        // page advances only on success. A failed load-more leaves it unchanged, so the next
        // attempt asks for the same page.
        page = entityCommonListEntity.pageInfo.pageNumber
        ListBindingAdapters.updateListSimple(binding.swipeLayout, adapter, true,
                entityCommonListEntity.pageInfo.hasMore(), entityCommonListEntity.list)
    }

    override fun showAssetsListFail(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable) {
        // Retry always restarts from page 1, whether a refresh or a load-more failed.
        ListBindingAdapters.showLoadErrorWithRetry(binding.swipeLayout, isRefresh, hasMore, e, Runnable {
            this.page = 1
            presenter.refreshAssetsList(false, PAGE_SIZE)
        })
    }
}
