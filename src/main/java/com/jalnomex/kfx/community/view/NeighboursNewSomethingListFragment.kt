/*
 * Shows a neighbourhood's "something new" posts as one unpaged list and keeps it in step with
 * likes and outside changes. initData asks the presenter for page 1 with size 5000, and the
 * presenter answers through the success or fail callbacks below. Each row's like button calls
 * presenter.like, and the result comes back to showLikeSomethingNew, which refreshes only that
 * row. An event 53 with a SomethingNewEntity payload triggers a full reload.
 */
package com.jalnomex.kfx.community.view

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.amap.api.maps.model.LatLng
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.NeighbourhoodDetailComponentImpl
import com.jalnomex.kfx.community.contract.NeighbourhoodDetailContract
import com.jalnomex.kfx.community.contract.neighbourhoodDetailViewModel
import com.jalnomex.kfx.community.databinding.ItemSomethingNewBinding
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.app.NEIGHBOURHOOD_ID
import com.jalnomex.kfx.core.app.openSomethingNewDetail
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
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.binding.updateListFromEntity
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment

/**
 * 周边有什么新鲜事列表页
 *
 */
class NeighboursNewSomethingListFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(),
        NeighbourhoodDetailContract.SomethingNewListView, NeighbourhoodDetailContract.MemberView {

    /**
     * Read on first access, so the arguments must hold NEIGHBOURHOOD_ID by the time initData or a
     * callback first touches it.
     */
    val neighbourhoodId: String by lazy { arguments.getString(NEIGHBOURHOOD_ID) }

    /**
     * Built lazily so that baseActivity is available when it is first used. The fragment registers
     * itself as both list view and member view, so the presenter's results land in the override
     * methods of this class.
     */
    val presenter: NeighbourhoodDetailContract.Presenter by lazy {
        NeighbourhoodDetailComponentImpl.builder()
                .setRepositoryModule(NeighbourhoodModelModule(baseActivity))
                .setViewModule(FileUploadModelModule(baseActivity))
                .setPersonInfoModule(PersonInfoModel(baseActivity))
                .setViewModel(neighbourhoodDetailViewModel {
                    viewSomethingNewList { this@NeighboursNewSomethingListFragment }
                    viewMember { this@NeighboursNewSomethingListFragment }
                })
                .build()
                .getPresenter()
    }

    init {
        // Runs in the constructor, so the tag is set before the fragment is attached.
        setFragmentTag(StringUtils.getString(R.string.something_new_list))
    }


    override fun getLayoutId(): Int = R.layout.layout_default_swipe

    override fun initData() {
        super.initData()
        // Page 1 with size 5000 loads the whole list in one call. Refresh and load-more are turned
        // off in initViews, so this call runs only here and on the reload event.
        presenter.getNeighborhoodPageSometh(neighbourhoodId, 1, 5000)
    }

    /**
     * Stays null until initViews runs; showLikeSomethingNew asserts it is non-null.
     */
    private var adapter: DataBindingAdapter<SomethingNewEntity>? = null

    override fun initViews(binding: LayoutDefaultSwipeBinding) {
        this.binding?.setRefreshEnabled(false)
        this.binding?.setLoadMoreEnabled(false)
        this.binding?.setDividerHeight(0)
        this.binding?.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))
        ListBindingAdapters.setItemSpacing(this.binding.recyclerView, 30)
        adapter = DataBindingAdapter<SomethingNewEntity>(CommunityConstants.MY_GROUP_TYPE, R.layout.item_something_new,
                object : DataBindingAdapter.DataBindingListener {
                    override fun onBind(holder: BindingViewHolder, position: Int) {
                        val bm = holder.binding as ItemSomethingNewBinding
                        // The item is read through the adapter field rather than captured, and
                        // entity!! assumes the position is still valid when the row binds.
                        val entity = adapter?.getItemAt(position)
                        (baseActivity as BaseAppCompatActivity).bindSomethingNewItemUi(bm, entity!!,
                                getUserService()?.getLatLng())
                        { _ ->
                            presenter.like(entity)
                        }
                    }
                })
        adapter?.setItemClickListener(object : BaseItemAdapter.ItemClickCallback<SomethingNewEntity> {
            override fun onItemClick(view: View?, position: Int, item: SomethingNewEntity) {
                // Destructuring takes the entity's first component, which is passed as the detail
                // screen's id.
                val (id) = item
                baseActivity.openSomethingNewDetail(id)
            }
        })
        this.binding.setAdapter(adapter)
        // With no posts, the empty layout is shown with its own layout, icon and hint instead of
        // the list.
        this.binding.emptyLayout.setTopDistance(68)
        this.binding.emptyLayout.emptyLayout = R.layout.layout_empty_smaller_icon
        this.binding.emptyLayout.defaultEmptyIconResource = R.drawable.neighbour_empty
        this.binding.emptyLayout.defaultEmptyHint = "暂无周边新鲜事"

        // reload the list when an event carrying a SomethingNewEntity arrives
        subscribe(53) {
            // Events with a null payload or a payload of another type are ignored.
            if ((it.payload as? SomethingNewEntity) != null) {
                initData()
            }
        }
    }

    override fun getNeighborhoodPageSomethSuccess(entityList: CommonListEntity<SomethingNewEntity>) {
        // The shared helper moves the returned entries into the adapter and updates the swipe
        // layout's state.
        binding.swipeLayout.updateListFromEntity(adapter, entityList)
    }

    override fun getNeighborhoodPageSomethFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable?) {
        // A null throwable gives a toast with a null message.
        toast(message = throwable?.message)
    }

    override fun showLikeSomethingNew(isSuccess: Boolean, somethingNewEntity: SomethingNewEntity, throwable: Throwable?) {
        if (isSuccess) {
            // Only the returned entity's row is redrawn; the rest of the list is not fetched
            // again.
            adapter!!.refreshItem(somethingNewEntity)
        } else {
            toast(message = throwable?.message)
        }
    }

}
