/*
 * Shows a list of assistance entries, marks an entry read when it is tapped, and then either opens
 * its URL or shows its message in a dialog. The lazily built presenter loads the list and marks
 * entries read, and it reports back through the View callbacks below. The adapter's items are
 * shared state: a successful read changes them in place, then updates the "activityCount" counter
 * and passes an entity to created. After allRead changes, the options menu is invalidated.
 */
package com.easemob.easeui.ui

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.getEmService
import com.jalnomex.kfx.core.app.getSendAssistantMessageService
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.ChatModelModule
import com.jalnomex.kfx.core.model.entity.AssistanceEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.formatFriendlyTimeFromString
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener
import com.easemob.easeui.BR
import com.easemob.easeui.R
import com.easemob.easeui.contract.ActiveAssistanceContract
import com.easemob.easeui.component.ActiveAssistanceViewModel
import com.easemob.easeui.component.DaggerChatComponent
import com.easemob.easeui.binding.ItemActiveAssistanceListBinding
import com.easemob.easeui.presenter.ActiveAssistancePresenter

class ActiveAssistanceFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(), ActiveAssistanceContract.View
{
	// Holds the "activityCount" string from the last list response. It becomes
	// AssistanceEntity.IS_READ once every item is marked read.
	var allRead : String? = null

	// fields
	var adapter: DataBindingAdapter<AssistanceEntity>? = null

	// Built on first access, so the Dagger graph is created only when initData or a click first
	// needs the presenter, and baseActivity is used at that point.
	val presenter: ActiveAssistancePresenter by lazy {
		DaggerChatComponent.builder()
			.setChatModule(ChatModelModule(baseActivity))
			.setConfigModule(ActiveAssistanceViewModel(this))
			.build().presenter
	}


	override fun getLayoutId() = R.layout.layout_default_swipe
	override fun initData()
	{
		super.initData()
		// Uses the same arguments (1, 5000) as the refresh and retry calls. Only this first load
		// also passes the empty layout.
		presenter.getActiveList(1 , 5000 , binding.emptyLayout)
	}

	override fun initViews(binding: LayoutDefaultSwipeBinding?)
	{
		// Pull-to-refresh is disabled here, so the listener set below only matters if refreshing
		// is turned on.
		this.binding?.setRefreshEnabled(false)
		this.binding?.setLoadMoreEnabled(true)
		this.binding?.setOnRefreshListener(object : OnRefreshListener {
			override fun onRefresh() {
				presenter.getActiveList(1, 5000)
			}
		})
		this.binding?.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))

		// Runs for each bound row. Position 0 shows headerSpace and every other row hides it, so
		// recycled views don't keep it. The unread dot shows only when isread is exactly "N"; a
		// null, empty or other value hides it.
		adapter = DataBindingAdapter<AssistanceEntity>(BR.item, R.layout.item_active_assistance_list) { holder, position ->
			val itemBinding = holder.getBinding() as ItemActiveAssistanceListBinding
			if (position == 0) {
				itemBinding.headerSpace.setVisibility(View.VISIBLE)
			} else {
				itemBinding.headerSpace.setVisibility(View.GONE)
			}
			val mData = adapter?.getItemAt(position)
			itemBinding.createTime.setText(
				if (mData != null && mData.createdTime != null) formatFriendlyTimeFromString(mData.createdTime) else null)

			if(null != mData && !mData.isread.isNullOrEmpty()){
				if(mData.isread == "N"){
					itemBinding.unreadMsgPoint.setVisibility(View.VISIBLE)
				}else{
					itemBinding.unreadMsgPoint.setVisibility(View.GONE)
				}
			}else{
				itemBinding.unreadMsgPoint.setVisibility(View.GONE)
			}
		}
		//点击activity列表
		adapter?.setItemClickListener { view, adapterPosition, data ->
			//点击item
			if(data.isread == "N"){
				//未读
				var loadingListener = AlertUtils.getLoadingDialog(baseActivity)
				// Marking the entry read runs before the navigation below. The result arrives in
				// readActiveAddActivtySuccess or readActiveAddActivtyFail.
				presenter.readActiveAddActivty(data,"1",loadingListener)
			}
			// An entry with a non-empty activityUrl opens that URL. Otherwise its messageContent
			// is shown in a confirm dialog.
			if(!data.activityUrl.isNullOrEmpty()){
				//活动跳转

				AppNavigator.openUrl(baseActivity, "", data.activityUrl , true , false)
			}else {
				//消息显示
				DialogUtils.createConfirmDialog(baseActivity, "消息详情", data.messageContent, false, null).show()
			}
		}

		this.binding.setAdapter(adapter)
	}

	/*
					 * 获取主动服务列表成功回调
					*/
	override fun getActiveListSuccess(commonListEntity: CommonListEntity<AssistanceEntity>) {
		// The map value is cast to String?, so a missing key leaves allRead null.
		allRead = (commonListEntity.getJsonMap()["activityCount"] as String?)
		baseActivity.supportInvalidateOptionsMenu()
		ListBindingAdapters.updateListFromEntity(binding.swipeLayout, adapter, commonListEntity)
	}

	/*
	* 获取主动服务列表失败回调
	*/
	override fun getActiveListFail(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable) {
		// The retry callback reloads with the same (1, 5000) arguments as the refresh listener.
		ListBindingAdapters.showLoadErrorWithRetry(binding.swipeLayout, isRefresh, hasMore, e, Runnable{
			presenter.getActiveList(1, 5000)
		})
	}

	/**
	 *  阅读活动并添加到活动列表回调 成功
	 */
	override fun readActiveAddActivtySuccess(isAllRead: Boolean, entity: AssistanceEntity) {
		// In the all-read case, every item becomes read and the counter is reset to 0. The first
		// list item is passed to created, so this branch assumes the list holds at least one item.
		if (isAllRead) {
			getEmService()?.setCount("activityCount", 0)
			getSendAssistantMessageService()?.created(adapter?.items?.get(0)!!, 47, 2, "activityCount")
			//设置未读变已读
			adapter?.items?.forEach { it.setIsread("Y") }
			allRead = AssistanceEntity.IS_READ
			adapter?.notifyDataSetChanged()
			baseActivity.supportInvalidateOptionsMenu()
		} else {
			// In the single-read case, only items whose id matches entity.id change, and the
			// counter drops by one.
			adapter?.items?.forEach {
				if(it.id == entity.id){
					//设置未读已读
					it.isread = AssistanceEntity.IS_READ
				}
			}
			adapter?.notifyDataSetChanged()
			getEmService()?.reduceCount("activityCount", 1)
			getSendAssistantMessageService()?.created(entity, 47, 2, "activityCount")
		}
	}

	/**
	 *  阅读活动并添加到活动列表回调 失败
	 */
	override fun readActiveAddActivtyFail(throwable: Throwable) {

	}
}
