/*
 * Shows the conversation list screen: a swipe-to-refresh list of chats topped by a four-entry
 * header of notice messages, a new-friend-request bar and a popup menu of actions. A Dagger-built
 * presenter loads the data and reports back through showMyChatList and showRecentMessage, which
 * fill the adapter and the header items. The list layout is a ViewStub inflated in initViews, and
 * its listener wires the adapter, refresh handler and header, so list-related fields stay null
 * until that happens. RxBus subscriptions set up in onLifeCircleStart either reload through the
 * presenter or patch one header entry. After each such change the header's notifyVisible flag is
 * recomputed from a non-empty list and presenter.hasAuthorityMessage().
 */
package com.easemob.easeui.ui

import android.content.Intent
import android.databinding.DataBindingUtil
import android.provider.Settings
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NetworkUtils
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.app.openAddFriend
import com.jalnomex.kfx.core.app.openAnnouncements
import com.jalnomex.kfx.core.app.openFavoritePosts
import com.jalnomex.kfx.core.app.openFriendAuthorityMessages
import com.jalnomex.kfx.core.app.openFriendRequestList
import com.jalnomex.kfx.core.app.openGroupAuthorityMessages
import com.jalnomex.kfx.core.app.openGroupChat
import com.jalnomex.kfx.core.app.openNewFriendList
import com.jalnomex.kfx.core.app.openScanQrCode
import com.jalnomex.kfx.core.app.openSingleChat
import com.jalnomex.kfx.core.app.openTestChat
import com.jalnomex.kfx.core.app.startGroupChat
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.ActivityViewModule
import com.jalnomex.kfx.core.di.model.ChatModelModule
import com.jalnomex.kfx.core.di.model.NotificationModelModule
import com.jalnomex.kfx.core.model.entity.ChatEntity
import com.jalnomex.kfx.core.model.entity.GroupEntity
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.decoration.DecorationFactory
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.util.updateItems
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.ActionPopup
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener
import com.easemob.easeui.BR
import com.easemob.easeui.R
import com.easemob.easeui.component.CommunityMainContract
import com.easemob.easeui.component.DaggerListComponent
import com.easemob.easeui.binding.FragmentSingleCommunityBinding
import com.easemob.easeui.binding.ItemChatBinding
import com.easemob.easeui.binding.LayoutMessageHeaderBinding
import com.easemob.easeui.presenter.CommunityMainPresenter
import com.easemob.easeui.service.ChatMessageService
import com.easemob.easeui.util.EmojiSpanUtils
import com.google.gson.JsonObject
import com.hyphenate.util.DateUtils
import java.util.Date

/**
 * @Description:    消息列表页面
 */

@Route(path = "/chat/PATH_MESSAGE_LIST_FRAGMENT")
class CommunityMainFragment : BaseDataBindingFragment<FragmentSingleCommunityBinding>(), CommunityMainContract.CommunityMainContractView {
    override fun getLayoutId(): Int = R.layout.fragment_single_community
    /**
     * Stays null until the list ViewStub inflates, which is why onResume and initData reach it
     * only through safe calls.
     */
    private var listDataBinding: LayoutDefaultSwipeBinding? = null

    /**
     * Lazy so that binding exists when the popup is first shown. It is anchored to rbGroup, and
     * each of its three items opens a different screen from the host activity.
     */
    private val menuPopWindow: ActionPopup by lazy {
        ActionPopup.ActionPopupBuilder(binding!!.rbGroup)
                .addItem(ActionPopup.ActionItem(R.drawable.ic_message, getString(R.string.start_group_chat), Runnable { baseActivity.startGroupChat(false) }, -1))
                .addItem(ActionPopup.ActionItem(R.drawable.ic_add_friend_1, getString(R.string.comm_add_friend), Runnable { baseActivity.openAddFriend() }, -1))
                .addItem(ActionPopup.ActionItem(R.drawable.ic_scan_qr_code, getString(R.string.rich_scan), Runnable { baseActivity.openScanQrCode() }, -1))
                .withStyle(R.style.options_menu_pop_window).build()
    }

    /**
     * Every row is bound through bindItemUI, which also attaches that row's click and long-click
     * handlers.
     */
    private val adapter: DataBindingAdapter<ChatEntity> by lazy {
        DataBindingAdapter<ChatEntity>(BR.entity, R.layout.item_chat, object : DataBindingAdapter.DataBindingListener {
            override fun onBind(holder: BindingViewHolder, i: Int) {
                if (adapter.items == null || i > adapter.items.size)
                    return
                val binding = holder.binding as ItemChatBinding
                val entity = adapter.getItemAt(i)
                bindItemUI(binding, entity)
            }
        })
    }

    /**
     * Built on first use, by which point baseActivity is available for the modules. The fragment
     * itself is passed in as the view that receives the show* callbacks.
     */
    val presenter: CommunityMainPresenter by lazy {
        DaggerListComponent.builder()
                .setChatModuleHolder(this)
                .setChatModule(ChatModelModule(baseActivity))
                .setSettingsModule(NotificationModelModule(baseActivity))
                .setListModule(ActivityViewModule(baseActivity))
                .build().getPresenter()
    }

    // 头部消息提示栏的前四个ITEM
    val headBinding: LayoutMessageHeaderBinding by lazy {
        // Inflated with no parent because the root is handed to the adapter as a header view once
        // the list stub inflates.
        val layoutMessageHeaderBinding = DataBindingUtil.inflate<LayoutMessageHeaderBinding>(LayoutInflater.from(baseActivity), R.layout.layout_message_header, null, false)

        // The banner only reflects connectivity at inflation time. Later changes come from the
        // event-49 subscription, whose Boolean payload hides it when true.
        layoutMessageHeaderBinding.notifyLayout.visibility = if (NetworkUtils.isConnected()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        layoutMessageHeaderBinding.notifyLayout.throttleFirstClick {
            // Opens the system settings screen as a new task.
            startActivity(Intent(Settings.ACTION_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        layoutMessageHeaderBinding.secondItem.root.throttleFirstClick {
            baseActivity.openGroupAuthorityMessages()
        }

        layoutMessageHeaderBinding.thirdItem.root.throttleFirstClick {
            baseActivity.openFriendAuthorityMessages()
        }
        layoutMessageHeaderBinding.fourthItem.root.throttleFirstClick {
            baseActivity.openAnnouncements()
        }

        layoutMessageHeaderBinding.firstItem.root.throttleFirstClick {
            baseActivity.openFavoritePosts()
        }
        layoutMessageHeaderBinding
    }

    override fun onResume() {
        super.onResume()
        baseActivity.setStatusBarDark(false)
        // Clears any refresh or load-more spinner left running, then reloads the chat list on
        // every return to the fragment.
        listDataBinding?.swipeToLoadLayout?.stopRefreshing()
        listDataBinding?.swipeToLoadLayout?.stopLoadingMore()
        presenter.initMyChatList()
    }

    override fun initViews(binding: FragmentSingleCommunityBinding?) {
        // Posted so the status bar height is applied after layout. The params are only reassigned
        // when the height differs, which avoids an extra relayout.
        this.binding!!.statusBarStub.post {
            val statusBarHeight = BarUtils.getStatusBarHeight()
            val layoutParams = this.binding!!.statusBarStub.layoutParams
            if (layoutParams.height != statusBarHeight) {
                layoutParams.height = statusBarHeight
                this.binding!!.statusBarStub.layoutParams = layoutParams
            }
        }
        this.binding!!.rbGroup.throttleFirstClick {
            menuPopWindow.show()
        }

        this.binding!!.newFriendBar.throttleFirstClick {
            baseActivity.openNewFriendList()
        }
        // Resets the stored friend-request count to 0 and hides both the dot and the text. Nothing
        // is reset when getUserService() returns null, but the views are still hidden.
        this.binding!!.deleteNewFriendMessage.throttleFirstClick {
            getUserService()?.apply {
                setCount("new_friend_request", 0)
            }
            this.binding!!.newFriendPointView.visibility = View.GONE
            this.binding!!.newFriendTextLayout.visibility = View.GONE
        }
        this.binding!!.newFriendTextLayout.throttleFirstClick {
            baseActivity.openFriendRequestList()
            this.binding!!.newFriendTextLayout.visibility = View.GONE
            this.binding!!.newFriendPointView.visibility = View.GONE
        }

        // The listener has to be registered before the inflate call below, otherwise
        // listDataBinding would never be set.
        this.binding!!.listContainer.setOnInflateListener { _, view ->
            listDataBinding = DataBindingUtil.bind<LayoutDefaultSwipeBinding>(view)
            listDataBinding!!.setRefreshEnabled(true)
            // Load-more is off, so the list comes only from initMyChatList. A pull-to-refresh
            // passes true with the empty layout and also reloads the header messages.
            listDataBinding!!.setLoadMoreEnabled(false)
            listDataBinding!!.setAutoLoadingMore(false)
            listDataBinding!!.setLayoutManager(LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false))
            listDataBinding!!.setItemDecoration(DecorationFactory.Builder(baseActivity)
                    .color(ContextCompat.getColor(baseActivity, R.color.list_item_divider_color))
                    .size(AutoLayoutUtils.px(1f))
                    .build())
            listDataBinding!!.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh() {
                    presenter.initMyChatList(true, listDataBinding?.emptyLayout)
                    presenter.initRecentMessage()
                }
            })
            listDataBinding!!.setAdapter(adapter)
            //头部四个ITEM
            adapter.addHeaderView(headBinding.root)
        }
        // The isInflated check keeps a repeated initViews call from inflating the stub a second
        // time.
        if (!this.binding!!.listContainer.isInflated) {
            this.binding!!.listContainer.viewStub.inflate()
        }
    }

    override fun initData() {
        // If the stub has not inflated, emptyLayout is passed as null.
        presenter.initMyChatList(false, listDataBinding?.emptyLayout)
        presenter.initRecentMessage()
    }

    override fun onLifeCircleStart() {
        subscribe(49) {
            (it.payload as? Boolean)?.apply {
                headBinding.notifyLayout.visibility = if (this) View.GONE else View.VISIBLE
            }
        }
        subscribe(6) {
            presenter.initMyChatList()
        }

        subscribe(7) {
            // The cast is unchecked, so this event must carry a ChatEntity or the handler throws
            // ClassCastException. The row's own click handler posts it, so a tapped conversation
            // is marked read and refreshed a second time here.
            val chatEntity = (it.payload as ChatEntity)
            chatEntity.emConversation.markAllMessagesAsRead()
            adapter.refreshItem(chatEntity)
        }

        subscribe(10) {
            presenter.initMyChatList()
        }
        subscribe(43) {
            presenter.initMyChatList()
        }
        subscribe(11) {
            presenter.initMyChatList()
        }
        subscribe(9) {
            presenter.initMyChatList()
        }

        baseActivity.setFlag(1)

        subscribe(28) {
            binding?.newFriendPointView?.visibility = View.VISIBLE
            binding?.newFriendTextLayout?.visibility = View.VISIBLE
            // Shows the stored badge count as text, or "0" when there is no user service.
            binding?.friendName = (getUserService()?.getBadge("new_friend_request") ?: 0).toString()
        }
        subscribe(47) {
            // Any payload that is not a JsonObject clears this header entry to null. The
            // visibility check uses non-short-circuit `and`, so hasAuthorityMessage() is always
            // called.
            headBinding.thirdItem.messageJson = it.payload as? JsonObject
            headBinding.notifyVisible = (adapter.items.isNotEmpty()) and presenter.hasAuthorityMessage()
        }

        subscribe(46) {
            headBinding.secondItem.messageJson = it.payload as? JsonObject
            headBinding.notifyVisible = (adapter.items.isNotEmpty()) and presenter.hasAuthorityMessage()
        }

        subscribe(48) {
            headBinding.fourthItem.messageJson = it.payload as? JsonObject
            headBinding.notifyVisible = (adapter.items.isNotEmpty()) and presenter.hasAuthorityMessage()
        }

        subscribe(55) {
            headBinding.firstItem.messageJson = it.payload as? JsonObject
            headBinding.notifyVisible = (adapter.items.isNotEmpty()) and presenter.hasAuthorityMessage()
        }
        subscribe(50) {
            presenter.initRecentMessage()
        }
    }

    /**
     * 第一条消息未读数初始化
     */
    override fun showRecentMessage(isSuccess: Boolean, data: Map<Int, JsonObject>, throwable: Throwable?) {
        // Keys 1 to 4 go to the second, third, fourth and first header items in that order. A
        // missing key gets a placeholder holding only messType. For example, if data has no key 3,
        // fourthItem receives {"messType":3}.
        if (isSuccess) {
            (data[1] ?: JsonObject().apply {
                this.addProperty("messType", 1)
            }).apply {
                headBinding.secondItem.messageJson = this
            }
            (data[2] ?: JsonObject().apply {
                this.addProperty("messType", 2)
            }).apply {
                headBinding.thirdItem.messageJson = this
            }
            (data[3] ?: JsonObject().apply {
                this.addProperty("messType", 3)
            }).apply {
                headBinding.fourthItem.messageJson = this
            }
            (data[4] ?: JsonObject().apply {
                this.addProperty("messType", 4)
            }).apply {
                headBinding.firstItem.messageJson = this
            }

        }
        // Runs even on failure, when the header items keep their previous values.
        headBinding.notifyVisible = (adapter.items.isNotEmpty()) and presenter.hasAuthorityMessage()
    }

    override fun showMyChatList(isLocalData: Boolean, isSuccess: Boolean, data: List<ChatEntity>, throwable: Throwable?) {

        // The badge is re-read on every list result. For example, a count of 2 shows both friend
        // views with friendName "2", and a count of 0 hides both.
        val friendRequestTotal = getUserService()?.getBadge("new_friend_request") ?: 0
        binding?.newFriendTextLayout?.visibility = if (friendRequestTotal == 0) View.GONE else View.VISIBLE
        binding?.newFriendPointView?.visibility = if (friendRequestTotal == 0) View.GONE else View.VISIBLE
        binding?.friendName = friendRequestTotal.toString()
        // The refresh spinner is stopped whether the load succeeded or failed.
        listDataBinding?.swipeToLoadLayout?.stopRefreshing()
        if (isSuccess) {
            // 会话ID相同视为同一项；内容相同且最后一条消息时间相同视为无变化
            adapter.updateItems(data, { old, new ->
                old.emConversation.conversationId() == new.emConversation.conversationId()
            }, { old, new ->
                (old?.emConversation?.lastMessage?.let { it.msgTime == new?.emConversation?.lastMessage?.msgTime } ?: false) and (old?.equals(new) ?: false)
            })
        } else {
            // The toast text is the throwable's message, which can be null.
            toast(throwable?.message)
        }
        headBinding.notifyVisible = presenter.hasAuthorityMessage() and (adapter.items.isNotEmpty())
    }

    private fun bindItemUI(binding: ItemChatBinding, chatEntity: ChatEntity) {
        binding.entity = chatEntity
        val iconList = arrayListOf<String?>()
        chatEntity.icon?.apply {
            // Trailing empty pieces are dropped, so "a,b," gives ["a","b"], and a null icon leaves
            // the list empty.
            iconList.addAll(this.split(",".toRegex()).dropLastWhile { it.isEmpty() })
        }
        binding.avatar.setIcons(iconList)
        val lastMessage = chatEntity.emConversation.lastMessage
        // The timestamp text is built from the last message's msgTime.
        binding.timeText.text = DateUtils.getTimestampString(Date(lastMessage.msgTime))
        binding.messageText.setText(EmojiSpanUtils.getSpannable(context, chatEntity.lastChat), TextView.BufferType.SPANNABLE)
        binding.root.throttleFirstClick {
            chatEntity.emConversation.markAllMessagesAsRead()
            // Marks the conversation read locally and also broadcasts event 7 with this entity,
            // which other subscribers, including this fragment, receive.
            RxBus.getInstance().postWithPayload(7, chatEntity)
            adapter.refreshItem(chatEntity)
            // The objectId "test" opens the test chat instead of a real conversation.
            if (chatEntity.objectId == "test") {
                baseActivity.openTestChat()
            } else {
                if (chatEntity.isGroup) {
                    baseActivity.openGroupChat(GroupEntity().apply {
                        name = (chatEntity.name + getString(R.string.group_mark))
                        imGroupId = chatEntity.imGroupId
                        // A non-numeric objectId gives communityId 0, so "abc" becomes 0L. The
                        // second argument is true only when objectType is "groupChat".
                        communityId = chatEntity.objectId.toLongOrNull() ?: 0L
                    }, chatEntity.objectType == "groupChat")
                } else {
                    baseActivity.openSingleChat(chatEntity.objectId, false)
                }
            }
        }
        binding.root.setOnLongClickListener {
            DialogUtils.createSingleSelectListDialog(baseActivity)
                    .addButtons(getString(R.string.delete_this_record)).setButtonTextColor(ContextCompat.getColor(baseActivity, R.color.normal_text_color))
                    .setOnButtonClickListener {
                        // The message service is looked up through ARouter by path each time the
                        // button is pressed.
                        val chatMessageService = ARouter.getInstance().build("/chat/chat_message").navigation() as ChatMessageService
                        // Groups are deleted by their IM group id and single chats by objectId,
                        // matching the ids used to open them above.
                        val conversationId = if (chatEntity.isGroup) chatEntity.imGroupId else chatEntity.objectId
                        chatMessageService.deleteChatMessage(conversationId, true)
                        adapter.removeItem(chatEntity)
                        // The flag is recomputed because removing the last row empties the list,
                        // which makes notifyVisible false.
                        headBinding.notifyVisible = (adapter.items.isNotEmpty()) and presenter.hasAuthorityMessage()
                    }
                    .build().show()
            // Returning true consumes the long press.
            true
        }
    }
}
