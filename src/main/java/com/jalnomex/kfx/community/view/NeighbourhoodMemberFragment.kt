/*
 * Shows the members of one neighbourhood as a paged, pull-to-refresh list, with a header of
 * monthly and total counts above it. Fragment arguments supply the neighbourhood id and the assist
 * flag. The first load, load-more, refresh and retry all go through
 * presenter.getNeighbourhoodMemberList, 50 members per page. The presenter reports back through
 * the success and fail callbacks, which refill the header and merge each page into the shared
 * adapter. When the assist flag is set, a long-press lets the user remove a member other than
 * themselves.
 */
package com.jalnomex.kfx.community.view

import android.databinding.DataBindingUtil
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.NeighbourhoodMemberComponentImpl
import com.jalnomex.kfx.community.contract.NeighbourhoodMemberContract
import com.jalnomex.kfx.community.contract.NeighbourhoodMemberContractViewModel
import com.jalnomex.kfx.community.databinding.NeighbourhoodMemberHeadFragmentBinding
import com.jalnomex.kfx.community.databinding.NeighbourhoodMemberListItemBinding
import com.jalnomex.kfx.core.app.NEIGHBOURHOOD_CAN_APPLY
import com.jalnomex.kfx.core.app.NEIGHBOURHOOD_ID
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.isFemale
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.swipetoload.OnLoadMoreListener
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener
import rx.functions.Action0

class NeighbourhoodMemberFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(), NeighbourhoodMemberContract.View {

    /**
     * Built lazily, so the component and repository module are created on first use, and it passes
     * this fragment to the view model as the View that receives callbacks.
     */
    val presenter: NeighbourhoodMemberContract.Presenter by lazy {
        NeighbourhoodMemberComponentImpl.builder()
            .setRepositoryModule(NeighbourhoodModelModule(baseActivity))
            .setViewModel(NeighbourhoodMemberContractViewModel(this))
            .build()
            .getPresenter()
    }

    val neighbourhoodId: String by lazy {
        arguments.getString(NEIGHBOURHOOD_ID)
    }

    /**
     * Next page to request. It goes up by one only on a successful load, so a failed page is asked
     * for again.
     */
    var pageNumber = 1
    private var adapter: DataBindingAdapter<NeighboursEntity>? = null

    /**
     * True only when the NEIGHBOURHOOD_CAN_APPLY argument is exactly the string "1"; a missing
     * argument or any other value gives false.
     */
    val isAssist: Boolean by lazy {
        arguments.getString(NEIGHBOURHOOD_CAN_APPLY) == "1"
    }

    /**
     * Inflated with no parent because it is attached later as the adapter's header view rather
     * than added to a layout.
     */
    val headBinding: NeighbourhoodMemberHeadFragmentBinding by lazy {
        DataBindingUtil.inflate<NeighbourhoodMemberHeadFragmentBinding>(LayoutInflater.from(baseActivity), R.layout.fragment_neighbourhood_member_head, null, false)
    }

    override fun initData() {
        super.initData()
        headBinding.isAssist = isAssist
        // The first load passes the literal page 1 while pageNumber is still 1, so the success
        // callback moves pageNumber to 2 for the next load-more.
        presenter.getNeighbourhoodMemberList(neighbourhoodId, 1, 50, binding.emptyLayout)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_default_swipe
    }

    override fun initViews(binding: LayoutDefaultSwipeBinding) {
        this.binding?.refreshEnabled = true
        this.binding?.loadMoreEnabled = true
        this.binding?.autoLoadingMore = true
        this.binding.onLoadMoreListener = object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Asks for pageNumber, which the last successful load has already moved past the
                // page shown.
                presenter.getNeighbourhoodMemberList(neighbourhoodId, pageNumber, 50, this@NeighbourhoodMemberFragment.binding.emptyLayout)
            }
        }
        this.binding.onRefreshListener = object : OnRefreshListener {
            override fun onRefresh() {
                // Resetting here means the success callback leaves pageNumber at 2, matching a
                // fresh first load.
                pageNumber = 1
                presenter.getNeighbourhoodMemberList(neighbourhoodId, 1, 50, this@NeighbourhoodMemberFragment.binding.emptyLayout)
            }
        }
        this.binding?.layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false)
        ListBindingAdapters.setItemSpacing(this.binding.recyclerView, 2)
        adapter = DataBindingAdapter<NeighboursEntity>(CommunityConstants.MY_GROUP_TYPE, R.layout.item_neighbourhood_member_list,
            object : DataBindingAdapter.DataBindingListener {
                override fun onBind(holder: BindingViewHolder, position: Int) {
                    val b = holder.binding as NeighbourhoodMemberListItemBinding
                    val entity = adapter?.getItemAt(position)
                    b.avatarImage.setAvatarWithSexLabel(entity?.userImage, entity?.sex.isFemale())
                    // The action view is hidden on the row for the signed-in user, so a user
                    // cannot open that action on themselves.
                    if (entity?.userId == UserSession.getUserId()) {
                        b.actionView.visibility = View.GONE
                    } else {
                        b.actionView.visibility = View.VISIBLE
                    }
                    if (entity?.userId != null) {
                        b.actionView.throttleFirstClick { AppNavigator.openUserProfile(baseActivity, entity.userId!!) }
                    }
                    // Unlike the action view, the avatar click is set even when userId is null and
                    // passes that value on as it is.
                    b.avatarImage.throttleFirstClick { AppNavigator.openUserProfile(baseActivity, entity?.userId) }
                }
            })
        // Long-press deletion is wired only when the fragment was opened with NEIGHBOURHOOD_CAN_APPLY
        // set to "1".
        if (isAssist) {
            adapter?.setItemLongClickListener(object : BaseItemAdapter.ItemClickCallback<NeighboursEntity> {
                override fun onItemClick(view: View?, position: Int, item: NeighboursEntity) {
                    // Long-pressing your own row does nothing, so the signed-in user cannot remove
                    // themselves.
                    if (item.userId != UserSession.getUserId()) {
                        DialogUtils.createConfirmDialog2(baseActivity as FragmentActivity, "删除该成员", null, object : Action0 {
                            override fun call() {
                                // The row is removed and bus code 54 is posted as soon as the user
                                // confirms, without waiting for the delete reply, because
                                // deleteMemberSuccess and deleteMnmberFail do nothing.
                                presenter.deleteMember(neighbourhoodId, item.userId!!)
                                adapter?.removeItem(item)
                                RxBus.getInstance().postCode(54)
                            }
                        }).show()
                    }
                }
            })

        }
        // The header sits at the top of the list, above the member rows.
        adapter?.setHeaderView(headBinding.root)
        this.binding.adapter = adapter
    }


    override fun deleteMemberSuccess(message: String) {
    }

    override fun deleteMnmberFail(throwable: Throwable) {
    }

    override fun getNeighbourhoodMemberListSuccess(entityList: CommonListEntity<NeighboursEntity>) {
        // Each successful page, refresh included, moves the cursor forward. For example, after
        // page 1 loads, pageNumber is 2, and the next load-more asks for page 2.
        pageNumber += 1
        // The header fields come from the response's jsonMap and are rewritten on every page, so
        // the last response received sets what the header shows.
        headBinding.monthTitle.text = (entityList.jsonMap["month"] as String?) + "月份"
        headBinding.somethingMonthText.text = entityList.jsonMap["somethingMonth"] as String?
        headBinding.activityMonthText.text = entityList.jsonMap["activityMonth"] as String?
        headBinding.somethingTotalText.text = "新鲜事 ${(entityList.jsonMap.get("somethingTotal"))}"
        headBinding.requireTotalText.text = "任务 ${entityList.jsonMap.get("requireTotal")}"
        headBinding.activityTotalText.text = "活动 ${(entityList.jsonMap.get("activityTotal"))}"
        entityList.jsonMap["somethingMonth"]
        // Hands the page to the shared list helper, which updates the adapter and swipe layout
        // from the response.
        ListBindingAdapters.updateListFromEntity(binding.swipeLayout, adapter, entityList)
    }

    override fun getNeighbourhoodMemberListFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable?) {
        // Retry asks again for the page that failed.
        ListBindingAdapters.showLoadErrorWithRetry(binding.swipeLayout, isRefresh, hasMore, throwable, Runnable {
            // pageNumber is read when the retry runs, not when the failure arrives.
            presenter.getNeighbourhoodMemberList(neighbourhoodId, pageNumber, 50, binding.emptyLayout)
        })
    }
}
