/*
 * Shows my demands awaiting confirmation in a swipe list and lets me confirm each one. initViews
 * turns refresh on and load more off, then builds the row binder and the row tap handler. initData
 * shows loading and asks for page 1. The presenter answers through showList, showListError,
 * showConfirmedDemand and showError. It is built lazily by Dagger from a demand model tied to
 * baseActivity and a view module tied to this fragment.
 */
package com.jalnomex.kfx.taskcontract.view

import android.support.v7.widget.LinearLayoutManager
import com.jalnomex.kfx.core.app.openDemandById
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DemandLeseEntity
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.sendRxBusEvent
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.taskcontract.R
import com.jalnomex.kfx.taskcontract.contract.AwaitTaskToSure
import com.jalnomex.kfx.taskcontract.contract.AwaitTaskToSureViewModule
import com.jalnomex.kfx.taskcontract.contract.DaggerAwaitTaskToSurePresenterComponent
import com.jalnomex.kfx.taskcontract.databinding.AwaitTaskSureListItemBinding
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule

/**
 * 待确认任务: my demands whose takers report them done; each can be confirmed, which pays the
 * reward to the taker.
 */
class AwaitTaskToSureFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(), AwaitTaskToSure.View {

    /**
     * Every request here asks for page 1 with this size. Load more is off, so no later page is
     * ever requested.
     */
    private val PAGE_SIZE = 20

    /**
     * The component is built on first access, which is initData or a refresh, so baseActivity must
     * be set by then.
     */
    val presenter: AwaitTaskToSure.Presenter by lazy {
        DaggerAwaitTaskToSurePresenterComponent.builder()
                .demandModelModule(DemandModelModule(baseActivity))
                .awaitTaskToSureViewModule(AwaitTaskToSureViewModule(this))
                .build()
                .getPresenter()
    }

    private var adapter: DataBindingAdapter<DemandLeseEntity>? = null

    override fun getLayoutId(): Int = R.layout.layout_default_swipe

    override fun initViews(binding: LayoutDefaultSwipeBinding?) {
        this.binding?.setLoadMoreEnabled(false)
        this.binding?.setRefreshEnabled(true)
        // A pull to refresh reloads page 1 from scratch, the same request initData makes.
        this.binding?.setOnRefreshListener { presenter.getAwaitTaskSureList(1, PAGE_SIZE) }
        this.binding?.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))
        // Each row reads its demand from the adapter by position. The status text is fixed to
        // wait_sure. The time is finishTime formatted relative to now from the given pattern, and
        // a null finishTime leaves the text null.
        adapter = DataBindingAdapter(AppConstants.MY_GROUP_TYPE, R.layout.item_await_task_sure_list, DataBindingAdapter.DataBindingListener { holder, position ->
            val itemBinding = holder.binding as AwaitTaskSureListItemBinding
            val demand = adapter?.getItemAt(position)
            itemBinding.nickNameText.text = demand?.nickName
            itemBinding.contentText.text = demand?.content
            itemBinding.statusText.setText(R.string.wait_sure)
            itemBinding.timeText.text = demand?.finishTime?.let { StringUtils.formatRelativeTime(it, "yyyy-MM-dd HH:mm:ss") }
            // Rapid repeat taps are dropped. confirmDemand runs only if the dialog is accepted,
            // with a loading dialog as its progress listener. A null demand makes the tap do
            // nothing.
            itemBinding.sureButton.throttleFirstClick {
                demand?.let { d ->
                    AlertUtils.createConfirmDialog2(baseActivity, getString(R.string.compline_demand), null) {
                        presenter.confirmDemand(d, AlertUtils.getLoadingDialog(baseActivity))
                    }.show()
                }
            }
        })
        // Tapping a row opens that demand by requireId; a null requireId is ignored.
        adapter?.setItemClickListener(BaseItemAdapter.ItemClickCallback<DemandLeseEntity> { _, _, data ->
            data?.requireId?.let { baseActivity?.openDemandById(it) }
        })
        this.binding.setAdapter(adapter)
        this.binding.emptyLayout.defaultEmptyHint = getString(R.string.wait_sure)
    }

    override fun initData() {
        super.initData()
        // The empty layout shows a spinner until showList or showListError replaces it.
        binding.emptyLayout.showLoading()
        presenter.getAwaitTaskSureList(1, PAGE_SIZE)
    }

    override fun showList(entity: CommonListEntity<DemandLeseEntity>) {
        ListBindingAdapters.updateListFromEntity(binding.swipeLayout, adapter, entity)
    }

    override fun showListError(t: Throwable, isFirstPage: Boolean, hasMore: Boolean) {
        // Retry repeats the page 1 request whatever page failed.
        ListBindingAdapters.showLoadErrorWithRetry(binding.swipeLayout, isFirstPage, hasMore, t, Runnable {
            presenter.getAwaitTaskSureList(1, PAGE_SIZE)
        })
    }

    /**
     * The confirmed demand leaves the list; the demand lists are told to reload (RxBus 31).
     */
    override fun showConfirmedDemand(demand: DemandLeseEntity) {
        adapter?.removeItem(demand)
        // Confirming the last remaining row switches the list to its empty state. For example, one
        // row removed leaves zero items.
        if (adapter?.items?.isEmpty() == true) {
            binding.emptyLayout.showEmpty()
        }
        sendRxBusEvent(31)
    }

    override fun showError(t: Throwable) {
        // The throwable's message is shown as a toast, with no retry.
        toast(t.message)
    }
}
