/*
 * Shows a paged, swipe-to-refresh list of neighbour entries for one neighbourhood and lets the
 * user agree to an entry. initData asks the presenter for page 1 (20 items), and the presenter
 * answers through getGuanliListSuccess or getGuanliListFail. Success passes the page to
 * updateListFromEntity and advances pageNumber, which load-more and retry both read. The agree
 * button calls agreeInNeighbourhood, and either outcome resets pageNumber and reloads page 1. The
 * neighbourhood id always comes from the fragment arguments under NEIGHBOURHOOD_ID.
 */
package com.jalnomex.kfx.community.view

import android.content.Context
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.view.View
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.NeighbourhoodApplyForListComponentImpl
import com.jalnomex.kfx.community.contract.NeighbourhoodApplyForListContract
import com.jalnomex.kfx.community.contract.NeighbourhoodApplyForListContractViewModel
import com.jalnomex.kfx.community.databinding.ItemNeighbourhoodApplyBinding
import com.jalnomex.kfx.core.app.NEIGHBOURHOOD_ID
import com.jalnomex.kfx.core.app.openUserDetail
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.isFemale
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.showLoadErrorWithRetry
import com.jalnomex.kfx.core.view.binding.updateListFromEntity
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener

class NeighbourhoodApplyForListFragment :
        BaseDataBindingFragment<LayoutDefaultSwipeBinding>(),
        NeighbourhoodApplyForListContract.View {

    override fun getLayoutId(): Int {
        return R.layout.layout_default_swipe
    }

    /**
     * Read on first access, so the fragment arguments must already be set by then.
     */
    val neighbourhoodId: String by lazy {
        arguments.getString(NEIGHBOURHOOD_ID)
    }

    /**
     * Built lazily on first use, wiring this fragment as the view behind the view model and
     * building the repository module from the host activity.
     */
    val presenter: NeighbourhoodApplyForListContract.presenter by lazy {
        NeighbourhoodApplyForListComponentImpl.builder()
                .setViewModel(NeighbourhoodApplyForListContractViewModel(this))
                .setRepositoryModule(NeighbourhoodModelModule(baseActivity as Context))
                .build()
                .presenter
    }

    private var adapter: DataBindingAdapter<NeighboursEntity>? = null

    /**
     * Next page for load-more; starts at 1, grows in getGuanliListSuccess and goes back to 1
     * whenever page 1 is reloaded.
     */
    var pageNumber = 1

    override fun initData() {
        super.initData()
        // This does not reset pageNumber; it relies on the initial value of 1, so the first
        // success moves it to 2.
        this.presenter.getGuanliList(arguments.getString(NEIGHBOURHOOD_ID), 1, 20, binding.emptyLayout)
    }

    override fun initViews(binding: LayoutDefaultSwipeBinding) {
        this.binding?.refreshEnabled = true
        this.binding?.loadMoreEnabled = true
        this.binding?.autoLoadingMore = true
        // Requests whatever pageNumber currently holds; for example, after the first page loads
        // this asks for page 2, and a success moves pageNumber to 3.
        this.binding.onLoadMoreListener = OnLoadMoreListener {
            this@NeighbourhoodApplyForListFragment.presenter.getGuanliList(arguments.getString(NEIGHBOURHOOD_ID), pageNumber, 20,
                    this@NeighbourhoodApplyForListFragment.binding.emptyLayout)
        }
        this.binding.onRefreshListener = OnRefreshListener {
            // Reset before the request so that the success callback advances pageNumber from 1 to
            // 2 and load-more continues after the refreshed page.
            pageNumber = 1
            this@NeighbourhoodApplyForListFragment.presenter.getGuanliList(arguments.getString(NEIGHBOURHOOD_ID), 1, 20,
                    this@NeighbourhoodApplyForListFragment.binding.emptyLayout)
        }
        this.binding?.layoutManager = LinearLayoutManager(baseActivity as Context, OrientationHelper.VERTICAL, false)

        this.adapter = DataBindingAdapter(CommunityConstants.MY_GROUP_TYPE, R.layout.item_neighbourhood_apply_for_list,
                object : DataBindingAdapter.DataBindingListener {
                    override fun onBind(holder: BindingViewHolder?, position: Int) {
                        val bc = holder?.binding as ItemNeighbourhoodApplyBinding
                        // The item is looked up through the adapter field, so this assumes that
                        // field is set before any row is bound.
                        val entity: NeighboursEntity? = this@NeighbourhoodApplyForListFragment.adapter?.getItemAt(position)
                        bc.avatarImage.setAvatarWithSexLabel(entity?.userImage,
                                (entity?.sex).isFemale())
                        // Only statuses "2" and "3" set a fixed label; any other status leaves the
                        // label text unchanged.
                        if (entity!!.status == "2") {
                            bc.statusText.setText("已通过")
                        } else if (entity.status == "3") {
                            bc.statusText.setText("已拒绝")
                        }
                        // The click is throttled, and each click opens a new loading dialog that
                        // is handed to the presenter along with the neighbourhood id and the row's
                        // user id.
                        bc.agreeButton.throttleFirstClick {
                            this@NeighbourhoodApplyForListFragment.presenter.agreeInNeighbourhood(neighbourhoodId, entity.userId!!,
                                    "1", DialogUtils.createLoadingDialog(baseActivity as FragmentActivity))
                        }
                    }
                })

        // Tapping a row opens that user's detail screen for this neighbourhood.
        this.adapter?.setItemClickListener(object : BaseItemAdapter.ItemClickCallback<NeighboursEntity> {
            override fun onItemClick(view: View?, position: Int, entity: NeighboursEntity?) {
                openUserDetail(baseActivity as Context, entity!!.userId!!,
                        this@NeighbourhoodApplyForListFragment.neighbourhoodId)
            }
        })
        this.binding.adapter = adapter
    }

    override fun getGuanliListSuccess(entityList: CommonListEntity<NeighboursEntity>) {
        updateListFromEntity<NeighboursEntity>(binding.swipeLayout, this@NeighbourhoodApplyForListFragment.adapter, entityList)
        // The counter grows only on success, so a failed page keeps its number.
        pageNumber++
    }

    override fun getGuanliListFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable?) {
        // The retry requests pageNumber, which a failure never advances, so it asks for the same
        // page that failed.
        showLoadErrorWithRetry(binding.swipeLayout, isRefresh, hasMore, throwable, Runnable {
            this@NeighbourhoodApplyForListFragment.presenter.getGuanliList(arguments.getString(NEIGHBOURHOOD_ID), pageNumber, 20,
                    this@NeighbourhoodApplyForListFragment.binding.emptyLayout)
        })
    }

    override fun agreeInNeighbourhoodSuccess(message: String) {
        // Both outcomes reload page 1, this time through the presenter overload that takes no
        // empty-layout argument, and then restart paging from there.
        pageNumber = 1
        this.presenter.getGuanliList(arguments.getString(NEIGHBOURHOOD_ID), 1, 20)
    }

    override fun agreeInNeighbourhoodFail(throwable: Throwable) {
        pageNumber = 1
        this.presenter.getGuanliList(arguments.getString(NEIGHBOURHOOD_ID), 1, 20)
    }
}
