/*
 * Shows the user's groups in a swipe list and opens a group when a row is tapped. The presenter is
 * built lazily around a view model that wraps this fragment, so it reports back through
 * getGroupChatListSuccess and getGroupChatListFail. The first view creation starts the first load
 * and subscribes to an event that reloads the list. Each row is bound in the adapter's onBind from
 * the item at its position.
 */
package com.jalnomex.kfx.community.view

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.GroupChatListPresenterComponentImpl
import com.jalnomex.kfx.community.contract.GroupChatListContract
import com.jalnomex.kfx.community.contract.GroupChatListContractViewModel
import com.jalnomex.kfx.community.databinding.GroupItemV2Binding
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.GroupChatModelModule
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.GroupEntity
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter

class GroupChatListFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(), GroupChatListContract.View {
    //我的群列表adapter
    var adapter: DataBindingAdapter<GroupEntity>? = null

    /**
     * Built once, on first access; handing this fragment to the view model is what routes the
     * presenter's results back to the two callbacks below.
     */
    val presenter: GroupChatListContract.presenter by lazy { GroupChatListPresenterComponentImpl.builder()
            .setViewModel(GroupChatListContractViewModel(this))
            .setRepositoryModule(GroupChatModelModule(resolveHost()))
            .build().presenter }


    override fun getLayoutRes(): Int {
        return R.layout.layout_default_swipe
    }

    override fun initViews(binding: LayoutDefaultSwipeBinding?) {
        // Both swipe gestures start disabled, so rows arrive only through explicit presenter
        // calls.
        this.binding.setLoadMoreEnabled(false)
        this.binding.setRefreshEnabled(false)
        this.binding.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                presenter.getGroupChatList()
            }
        })
        this.binding?.setLayoutManager(LinearLayoutManager(resolveHost(), LinearLayoutManager.VERTICAL, false))
        // Rows use the MY_GROUP_TYPE view type and the item_my_group_v2 layout; onBind casts the
        // holder's binding to GroupItemV2Binding to reach its views.
        adapter = DataBindingAdapter(CommunityConstants.MY_GROUP_TYPE,
                R.layout.item_my_group_v2, object : DataBindingAdapter.DataBindingListener {
            override fun onBind(holder: BindingViewHolder, position: Int) {

                val data = adapter?.getItemAt(position)
                val groupBinding = holder.binding as GroupItemV2Binding
                with(groupBinding) {
                    groupName.setText(data?.name)
                    //群成员
                    tvTime.setText("(" + data?.memberCount + ")")
                    //群头像
                    val  imgUrls =  data?.icon
                    // The icon string is split on commas, so "a.png,b.png" gives two URLs and a
                    // value with no comma gives one; the !! makes a null icon throw while binding.
                    val photoList = ArrayList<String>(imgUrls!!.split(","))
                    icon.setIcons(photoList)
                }
            }
        })
        adapter?.openLoadAnimation(2)
        // A tap passes the tapped GroupEntity itself, with the flag true, to
        // AppNavigator.openGroup.
        adapter?.setItemClickListener(object : BaseItemAdapter.ItemClickCallback<GroupEntity> {
            override fun onItemClick(view: View?, position: Int, item: GroupEntity) {
                GroupEntity()
                val host = resolveHost()
                AppNavigator.openGroup(host, item, true)
            }
        })
        // The adapter is attached only after its bind and click listeners are set.
        this.binding.setAdapter(adapter)
    }

    override fun onFirstCreateView() {
        super.onFirstCreateView()
        // 收到 42 号事件时重新加载群列表
        subscribe(this, 42) { presenter.getGroupChatList() }
        // Only this first request passes the empty layout; the event, refresh and retry reloads
        // use the no-argument overload.
        presenter.getGroupChatList(binding.emptyLayout)
    }


    override fun getGroupChatListSuccess(entity: CommonListEntity<GroupEntity>) {
        // ListBindingAdapters applies the entity's items to the adapter and updates the swipe
        // layout.
        ListBindingAdapters.updateListFromEntity(binding.swipeLayout, adapter as BaseQuickAdapter<GroupEntity, *>?, entity)
    }

    override fun getGroupChatListFail(throwable: Throwable) {
        // The retry Runnable repeats the load without the empty layout.
        ListBindingAdapters.showLoadErrorWithRetry(binding.swipeLayout, true, false, throwable, Runnable { presenter.getGroupChatList() })
    }

}
