/*
 * The fragment loads every notice in one request for page 1 with up to 5000 items. It binds them
 * into a swipe-to-refresh list with load-more turned off, and keeps allRead in step with the
 * server so the activity's menu can be rebuilt from it. Marking a notice read goes through the
 * presenter, whose success callback updates the items, the red-point count and allRead, then
 * repaints the list. The presenter is built lazily, so the first call from initData or a refresh
 * creates it with this fragment as its view.
 */
package com.easemob.easeui.ui

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.jalnomex.kfx.core.app.getEmService
import com.jalnomex.kfx.core.app.getSendAssistantMessageService
import com.jalnomex.kfx.core.callback.KEY_RED_POINT_SYSTEM_NOTIFICATION_COUNT
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.ChatModelModule
import com.jalnomex.kfx.core.model.entity.AssistanceEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.formatFriendlyTimeFromString
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener
import com.easemob.easeui.BR
import com.easemob.easeui.R
import com.easemob.easeui.binding.ItemNotificationMessageListBinding
import com.easemob.easeui.component.DaggerMemberComponent
import com.easemob.easeui.component.NotificationMessageViewModel
import com.easemob.easeui.contract.NotificationMessageContract
import com.easemob.easeui.presenter.NotificationMessagePresenter

/**
 * 系统通知列表: tapping an unread notice marks it read and shows it; the activity's menu marks
 * all of them read. The notice header of the messages tab (RxBus event 48, messType 3) follows.
 */
class NotificationMessageFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(), NotificationMessageContract.View {

    /** AssistanceEntity.IS_NO_READ while some notice is unread. */
    var allRead: String? = null

    /**
     * Set in initViews; readActiveAddActivtySuccess walks its items and changes their read flags
     * in place.
     */
    var adapter: DataBindingAdapter<AssistanceEntity>? = null

    /**
     * Built on first use; the view model wraps this fragment, which is how presenter results reach
     * the callbacks below.
     */
    val presenter: NotificationMessagePresenter by lazy {
        DaggerMemberComponent.builder()
                .setChatModule(ChatModelModule(baseActivity))
                .setMemberModule(NotificationMessageViewModel(this))
                .build().presenter
    }

    override fun getLayoutId(): Int = R.layout.layout_default_swipe

    override fun initData() {
        super.initData()
        // Only the first load passes the empty layout; refreshes and retries request the same page
        // and size without it.
        presenter.getNoticeList(1, 5000, binding.emptyLayout)
    }

    override fun initViews(binding: LayoutDefaultSwipeBinding?) {
        this.binding?.setRefreshEnabled(true)
        this.binding?.setLoadMoreEnabled(false)
        this.binding?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                presenter.getNoticeList(1, 5000)
            }
        })
        this.binding?.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))

        adapter = DataBindingAdapter<AssistanceEntity>(BR.item, R.layout.item_notification_message_list) { holder, position ->
            val itemBinding = holder.binding as ItemNotificationMessageListBinding
            val item = adapter?.getItemAt(position)
            // Falls back to content when messageContent is null.
            itemBinding.contentText.text = item?.messageContent ?: item?.content
            itemBinding.timeText.text = item?.releaseTime.formatFriendlyTimeFromString()
            itemBinding.unreadPoint.visibility = if (item?.isread == AssistanceEntity.IS_NO_READ) View.VISIBLE else View.GONE
        }
        adapter?.setItemClickListener { _, _, data ->
            if (data.isread == AssistanceEntity.IS_NO_READ) {
                // Only unread notices are sent to the presenter; the confirm dialog below opens at
                // once and does not wait for the result.
                presenter.readActiveAddActivty(data, "1", AlertUtils.getLoadingDialog(baseActivity))
            }
            DialogUtils.createConfirmDialog(baseActivity, getString(R.string.system_notification), data.messageContent, false, null).show()
        }
        this.binding.setAdapter(adapter)
    }

    override fun getNoticeListSuccess(commonListEntity: CommonListEntity<AssistanceEntity>) {
        // Read from the response's extra map; the menu rebuild that follows lets the activity pick
        // up the new value.
        allRead = commonListEntity.jsonMap[CommonListEntity.KEY_NOTICE_IS_ALL_READ]
        baseActivity.supportInvalidateOptionsMenu()
        ListBindingAdapters.updateListFromEntity(binding.swipeLayout, adapter, commonListEntity)
    }

    override fun getNoticeListFail(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable) {
        // The retry always reloads page 1, whatever page failed.
        ListBindingAdapters.showLoadErrorWithRetry(binding.swipeLayout, isRefresh, hasMore, e, Runnable {
            presenter.getNoticeList(1, 5000)
        })
    }

    override fun readActiveAddActivtySuccess(isAllRead: Boolean, entity: AssistanceEntity) {
        // When the presenter reports everything read, the fragment clears the count to zero, marks
        // every item read and sets allRead so the menu changes.
        if (isAllRead) {
            getEmService()?.setCount(KEY_RED_POINT_SYSTEM_NOTIFICATION_COUNT, 0)
            adapter?.items?.forEach { it.isread = AssistanceEntity.IS_READ }
            allRead = AssistanceEntity.IS_READ
            baseActivity.supportInvalidateOptionsMenu()
        } else {
            // Otherwise only the item with the same id is flagged read, and the count drops by
            // one.
            adapter?.items?.forEach {
                if (it.id == entity.id) {
                    it.isread = AssistanceEntity.IS_READ
                }
            }
            getEmService()?.reduceCount(KEY_RED_POINT_SYSTEM_NOTIFICATION_COUNT, 1)
        }
        adapter?.notifyDataSetChanged()
        // After every successful read the first list item is passed to the assistant message
        // service; an empty list sends nothing.
        adapter?.items?.firstOrNull()?.let {
            getSendAssistantMessageService()?.sendMessage(it, 48, 3, KEY_RED_POINT_SYSTEM_NOTIFICATION_COUNT)
        }
    }

    override fun readActiveAddActivtyFail(throwable: Throwable) {
        toast(throwable.message)
    }
}
