package com.jalnomex.kfx.community.view

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.amap.api.maps.model.LatLng
import com.jalnomex.kfx.community.BR
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.BbComponentImpl
import com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract
import com.jalnomex.kfx.community.contract.neighbourhoodDetailViewModel
import com.jalnomex.kfx.community.databinding.ItemSomethingNewBinding
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.app.neighbourhoodIdKey
import com.jalnomex.kfx.core.app.toSomethingNewDetail
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.FileUploadModelModule
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.updateListFromEntity
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment

/**
 * 周边有什么新鲜事列表页
 *
 */
class NeighboursNewSomethingListFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(),
        NeighbourhoodDetailContract.SomethingNewListView, NeighbourhoodDetailContract.MemberView {

    /**
     * Read lazily, so the arguments must hold neighbourhoodIdKey before initData first touches
     * this value.
     */
    val neighbourhoodId: String by lazy { arguments.getString(neighbourhoodIdKey) }

    /**
     * Built on first use. This fragment is handed in as both the info view and the demand list
     * view, so presenter results come back to its callbacks.
     */
    val presenter: NeighbourhoodDetailContract.Presenter by lazy {
        BbComponentImpl.builder()
                .setRepositoryModule(NeighbourhoodModelModule(baseActivity))
                .setViewModule(FileUploadModelModule(baseActivity))
                .setPersonInfoModule(PersonInfoModel(baseActivity))
                .setDetailViewModelModule(neighbourhoodDetailViewModel {
                    provideInfoView { this@NeighboursNewSomethingListFragment }
                    provideDemanndListView { this@NeighboursNewSomethingListFragment }
                })
                .build()
                .presenter
    }

    init {
        setFragmentTag(StringUtils.getString(R.string.something_new_list))
    }


    override fun getLayoutId(): Int = R.layout.layout_default_swipe

    override fun initData() {
        super.initData()
        // Requests page 1 with a page size of 5000, so the whole list comes in one call. This fits
        // refresh and load-more being disabled in initViews.
        presenter.getNeighborhoodPageSometh(neighbourhoodId, 1, 5000)
    }

    private var adapter: DataBindingAdapter<SomethingNewEntity>? = null

    override fun initViews(binding: LayoutDefaultSwipeBinding) {
        // Pull-to-refresh and paging are off, so the list changes only through initData and item
        // refreshes.
        this.binding?.setRefreshEnabled(false)
        this.binding?.setLoadMoreEnabled(false)
        this.binding?.setDividerVisible(false)
        this.binding?.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))
        this.binding.setItemSpacing(30)
        adapter = DataBindingAdapter<SomethingNewEntity>(BR.item, R.layout.item_something_new,
                object : DataBindingAdapter.DataBindingListener {
                    override fun onBind(holder: BindingViewHolder, position: Int) {
                        val bm = holder.binding as ItemSomethingNewBinding
                        val entity = adapter?.getItemAt(position)
                        // The like callback passes the bound entity to the presenter. The outcome
                        // arrives in showLikeSomethingNew.
                        bindSomethingNewItemUi(baseActivity, bm, entity!!,
                                getUserService()?.getLocation()!!.let { LatLng(it.latitude, it.longitude) })
                        { _ ->
                            presenter.like(entity)
                        }
                    }
                })
        adapter?.setItemClickListener(object : BaseItemAdapter.ItemClickCallback<SomethingNewEntity> {
            override fun onItemClick(view: View?, position: Int, item: SomethingNewEntity) {
                // Destructuring takes the entity's first component and uses it as the detail id.
                val (id) = item
                baseActivity.toSomethingNewDetail(id)
            }
        })
        this.binding.setAdapter(adapter)
        this.binding.statusLayout.setTopDistance(68)
        this.binding.statusLayout.setEmptyLayout(R.layout.layout_empty_smaller_icon)
        this.binding.statusLayout.setDefaultEmptyIconResource(R.drawable.neighbour_empty)
        this.binding.statusLayout.setDefaultEmptyHint("暂无周边新鲜事")

        // reload the list when an event carrying a SomethingNewEntity arrives
        subscribe(53) {
            if ((it.content as? SomethingNewEntity) != null) {
                // A reload asks for page 1 with size 5000 again, not the next page.
                initData()
            }
        }
    }

    override fun getNeighborhoodPageSomethSuccess(entityList: CommonListEntity<SomethingNewEntity>) {
        binding.refreshLayout.updateListFromEntity(adapter, entityList)
    }

    override fun getNeighborhoodPageSomethFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable?) {
    }

    override fun showLikeSomethingNew(isSuccess: Boolean, somethingNewEntity: SomethingNewEntity, throwable: Throwable?) {
        if (isSuccess) {
            // On success only the returned item is refreshed in place, with no full reload. On
            // failure the toast shows the throwable's message, which may be null.
            adapter!!.refreshItem(somethingNewEntity)
        } else {
            toast(message = throwable?.message)
        }
    }

}
