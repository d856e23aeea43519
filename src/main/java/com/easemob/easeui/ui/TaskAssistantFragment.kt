package com.easemob.easeui.ui

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.getSendAssistantMessageService
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.ChatModelModule
import com.jalnomex.kfx.core.model.entity.AssistanceEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.ToastUtils
import com.jalnomex.kfx.core.util.formatFriendlyTimeFromString
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener
import com.easemob.easeui.BR
import com.easemob.easeui.R
import com.easemob.easeui.component.DaggerSettingsComponent
import com.easemob.easeui.component.TaskAssistantContract
import com.easemob.easeui.component.TaskAssistantViewModel
import com.easemob.easeui.binding.ItemTaskAssistantListBinding
import com.easemob.easeui.presenter.TaskAssistantPresenter

/**
 * 任务助理列表
 */
class TaskAssistantFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(), TaskAssistantContract.View {
    var allRead: String? = null
    /**
     * 商家入驻
     */
    val MERCHANT_ENTER = "2"

    val listener: OnProgressListener? = null

    var adapter: DataBindingAdapter<AssistanceEntity>? = null

    val presenter: TaskAssistantPresenter by lazy {
        DaggerSettingsComponent.builder()
                .setChatModule(ChatModelModule(baseActivity))
                .setSettingsModule(TaskAssistantViewModel(this))
                .build().presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_default_swipe
    }

    override fun initData() {
        super.initData()
        presenter.getTaskAssistantList(page = 1, pageSize = 5000, uploadListener = binding.emptyLayout)
    }

    override fun initViews(binding: LayoutDefaultSwipeBinding?) {
        this.binding?.setLoadMoreEnabled(false)
        this.binding?.setRefreshEnabled(true)
        this.binding?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                presenter.getTaskAssistantList(page = 1, pageSize = 5000)
            }
        })
        this.binding?.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))
        // 设置列表适配器
        adapter = DataBindingAdapter<AssistanceEntity>(BR.item, R.layout.item_task_assistant_list, object : DataBindingAdapter.DataBindingListener {
            override fun onBind(holder: BindingViewHolder, position: Int) {
                val itemBinding = holder.binding as ItemTaskAssistantListBinding
                if (position == 0) {
                    itemBinding.headerSpace.visibility = View.VISIBLE
                }
                val item = adapter?.getItem(position)
                itemBinding.creatTime.text = item?.releaseTime.formatFriendlyTimeFromString()
                val finalItem = item
                itemBinding.root.setOnLongClickListener {
                    AlertUtils.createConfirmDialog2(baseActivity, "您要删除该条消息吗?", null) {
                        presenter.deleteAssistantDetail(finalItem!!, AlertUtils.getLoadingDialog(baseActivity))
                    }.show()
                    true
                }
                // 处理已读或未读事件
                if (item != null) {
                    val isRead = item.isRead
                    if (isRead != null && isRead.isNotEmpty()) {
                        if (item.isRead == "N") {
                            itemBinding.unreadPoint.visibility = View.VISIBLE
                        } else {
                            itemBinding.unreadPoint.visibility = View.GONE
                        }
                    }
                }
            }
        }).also { finalAdapter ->
            finalAdapter.setItemClickListener(object : BaseItemAdapter.ItemClickCallback<AssistanceEntity> {
                override fun onItemClick(view: View, position: Int, entity: AssistanceEntity) {
                    if (!entity.isRead.isNullOrEmpty()) {
                        if (entity.isRead == "N")
                            presenter.readOperationStatus(entity, AlertUtils.getLoadingDialog(baseActivity))
                    }
                    // 调转对应页面
                    if (!entity.types.isNullOrEmpty()) {
                        val context = baseActivity
                        when (entity.types) {
                            "1", "6", "21" -> AppNavigator.startRequiredInfo(context, entity.requiredId)
                            "2", "5" -> {
                                AppNavigator.startDetail(context, entity.requiredId)
                            }
                            "3" -> {
                                AppNavigator.startBusinessCircle(baseActivity)
                            }
                            "4" -> {
                                AppNavigator.startRecruit(baseActivity)
                            }
                            "7", "14", "18" ->
                                AppNavigator.startRequiredDetail(context, entity.requiredId)
                            "8", "9", "15", "19", "20" ->
                                AppNavigator.startRequiredRecord(context, entity.requiredId)
                            "10" -> {
                                AppNavigator.startCooperationApply(context, entity.neighborhoodUserid, entity.requiredId)
                            }
                            "11" -> {
                                AppNavigator.startPayment(context, entity.requiredId)
                            }
                            "12" -> {
                                AppNavigator.startMerchantEnter(context, MERCHANT_ENTER)
                            }
                            "13" -> {
                                AppNavigator.startMessageBoard(context, entity.userId)
                            }
                            "17" -> {
                                ToastUtils.showToast(context, "该活动被冻结，无法查看")
                            }
                        }
                    }
                }
            })

        }

        this.binding.setAdapter(adapter)
    }

    /**
     * 获取任务助理列表成功
     */
    override fun getTaskAssistantListSuccess(commonListEntity: CommonListEntity<AssistanceEntity>) {
        baseActivity.run {
            supportInvalidateOptionsMenu()
        }
        allRead = commonListEntity.jsonMap["taskIsRead"] as String?
        ListBindingAdapters.updateListFromEntity(binding.swipeLayout, adapter, commonListEntity)
    }

    /**
     * 获取任务助理列表失败
     */
    override fun getTaskAssistantListFail(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable) {
        ListBindingAdapters.showLoadErrorWithRetry(binding.swipeLayout, isRefresh, hasMore, e, Runnable { presenter.getTaskAssistantList(page = 1, pageSize = 5000) })
    }

    override fun readOperationStatusSuccess(isAllRead: Boolean, entity: AssistanceEntity) {
        if (isAllRead) {// 全部已读
            getUserService()?.putInt("assistantCount", 0)//将全部消息标记为已读时，将持久化缓存里的数据置零
            getSendAssistantMessageService()?.sendMessage(adapter?.items?.get(0)!!, 46, 1, "assistantCount")
            adapter?.items?.forEach { it.isRead = "Y" }
            allRead = AssistanceEntity.IS_READ
            adapter?.notifyDataSetChanged()
            baseActivity.supportInvalidateOptionsMenu()
        } else { // 某个item
            adapter?.items?.forEach {
                if (it.id == entity.id) it.isRead = AssistanceEntity.IS_READ
            }
            adapter?.notifyDataSetChanged()
            getUserService()?.decrease("assistantCount", 1)//持久化缓存将未读消息设置为已读时，减1
            getSendAssistantMessageService()?.sendMessage(entity, 46, 1, "assistantCount")
        }
    }

    override fun readOperationStatusFail(throwable: Throwable) {
    }

    override fun deleteAssistantDetailSuccess(entity: AssistanceEntity) {
        adapter?.removeItem(entity)
        if (adapter?.items?.size == 0) {
            binding.emptyLayout.showEmpty()
            getSendAssistantMessageService()?.sendMessage(AssistanceEntity(), 46, 1, "assistantCount")
        } else {
            val content = adapter?.items?.get(0)
            if (entity.isRead == AssistanceEntity.IS_READ) {
                getSendAssistantMessageService()?.sendMessage(content!!, 46, 1, "assistantCount")
            } else {
                getUserService()?.decrease("assistantCount", 1)//持久化缓存将未读消息清除未读，减1
                getSendAssistantMessageService()?.sendMessage(content!!, 46, 1, "assistantCount")
            }
        }
    }

    override fun deleteAssistantDetailFail(throwable: Throwable) {

    }
}
