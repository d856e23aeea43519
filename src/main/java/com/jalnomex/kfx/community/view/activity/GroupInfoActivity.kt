/*
 * Shows a community group's details screen: a collapsing header whose icon, info block and toolbar
 * colour follow the app bar offset, a group info fragment, and an options menu that depends on
 * membership and ownership. The group comes from saved state or the launching intent and is kept
 * in groupEntity, which every handler and callback reads. Numbered bus codes registered through
 * subscribe in onCreate call the lazily built presenter, which reports back through the View2
 * callbacks here. Those callbacks update groupEntity, rebind it to the layout and fragment, and
 * post further bus codes.
 */
package com.jalnomex.kfx.community.view.activity

import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.GroupAnnouncementContract
import com.jalnomex.kfx.community.databinding.ActivityGroupInfoBinding
import com.jalnomex.kfx.community.component.DaggerCommunityFragmentComponent
import com.jalnomex.kfx.community.di.module.model.GroupAnnouncementModelModule
import com.jalnomex.kfx.community.di.module.model.GroupInfoModelModule
import com.jalnomex.kfx.community.di.module.model.GroupUserContractModelModule
import com.jalnomex.kfx.community.di.module.view.GroupInfoViewModule
import com.jalnomex.kfx.community.presenter.GroupPresenter
import com.jalnomex.kfx.community.view.fragment.GroupInfoFragment
import com.jalnomex.kfx.community.view.fragment.GroupShareListFragment
import com.jalnomex.kfx.core.callback.ImCallback
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.GroupAnnouncementEntity
import com.jalnomex.kfx.core.model.entity.GroupEntity
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.model.entity.UserContractEntity
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.createLoadingDialog
import com.jalnomex.kfx.core.util.loading.ProgressSubscriber
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.widget.imageviewer.ImageViewer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hyphenate.exceptions.HyphenateException

@Route(path = "/community/groupinfo")
class GroupInfoActivity : BaseAppCompatActivity(), GroupAnnouncementContract.View2 {
    /**
     * Storing the page number lets the load-more listener in onCreate ask for page + 1 next. For
     * example, after page 3 it asks for page 4.
     */
    override fun onMembersLoaded(listEntity: CommonListEntity<UserContractEntity>) {
        shareListFragment!!.page = listEntity.pageInfo.pageNumber
        shareListFragment!!.setEntity(listEntity)
    }

    override fun showMembers(entities: List<UserContractEntity>) {
        shareListFragment!!.setItems(entities)
    }

    override fun onLoadMembersFailed(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable) {
        // The retry requests the page that failed, 20 items per page.
        shareListFragment!!.setLoadStateWithRunnable(isRefresh, hasMore, e, Runnable { presenter.loadMembers(false, groupEntity!!.communityId.toString(), page, 20) })
    }

    /**
     * These numbers serve as bus codes. The handlers for them are registered in onCreate, next to
     * handlers for the plain codes 5 and 2.
     */
    companion object {
        val REQUEST_INIT_GROUP_SHARE_DATA = 730
        val REQUEST_INTI_ANNOUNCE_DATA = 87
        val REQUEST_INIT_GROUP_INFO = 120
        val REQUEST_DELETE_GROUP_ANNOUNCE_DATA = 396
        val REQUEST_JOIN_GROUP = 31
        val REQUEST_QUIT_GROUP = 475
        val REQUEST_BLOCK_GROUP_MESSAGE = 949
    }
    /**
     * Invalidating the menu makes onCreateOptionsMenu rebuild its items against the new membership
     * and owner. The block-message handler also calls this to rebind the group after its setting
     * request ends.
     */
    override fun onGroupLoaded(entity: GroupEntity) {
        groupEntity = entity;
        supportInvalidateOptionsMenu()
        groupInfoFragment!!.setGroup(entity)
        dataBinding!!.group = groupEntity
        refreshInfoFragment()
    }

    override fun onLoadGroupFailed(e: Throwable) {

    }

    override fun onAnnouncementsLoaded(commonListEntity: CommonListEntity<GroupAnnouncementEntity>) {
        currentAnnouncementPageNumber = commonListEntity.pageInfo.pageNumber
    }

    /**
     * The stored announcements of a REQUEST_INTI_ANNOUNCE_DATA request open the announcement list,
     * which then loads the server's pages.
     */
    override fun showAnnouncements(entities: List<GroupAnnouncementEntity>) {
        GroupAnnouncementDetailsActivity.startList(this, groupEntity!!, ArrayList(entities))
    }

    override fun onLoadAnnouncementsFailed(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable) {

    }

    override fun onAnnouncementsDeleted(listToDelete: List<GroupAnnouncementEntity>) {

    }

    override fun onDeleteAnnouncementsFailed(throwable: Throwable) {

    }

    /**
     * Marks the current user as a member and adds one to the member count. It then posts the group
     * on codes 14 and 2, plus code 9 with no payload. Code 2 is also handled in this activity,
     * which rebinds the same entity.
     */
    override fun onMemberRemoved() {
        groupEntity!!.setCommMember(true);
        groupEntity!!.memberCount= groupEntity!!.memberCount+1
        groupInfoFragment!!.setGroup(groupEntity)
        RxBus.getInstance().postWithPayload(14, groupEntity)
        RxBus.getInstance().postWithPayload(2, groupEntity)
        RxBus.getInstance().postCode(9)
        refreshInfoFragment()
    }

    override fun onRemoveMemberFailed(throwable: Throwable) {

    }

    /**
     * The reverse of onMemberRemoved: it clears membership, subtracts one from the count and tells
     * the chat service the contact changed. It then posts codes 2, 10 and 9.
     */
    override fun onGroupQuit() {
        groupEntity!!.setCommMember(false);
        groupEntity!!.memberCount=groupEntity!!.memberCount-1
        groupInfoFragment!!.setGroup(groupEntity)
        // The is check skips the chat notice when navigation returns null or an object that is not
        // an ImCallback.
        val service: Any? = ARouter.getInstance().build("/chat/chat_message").navigation()
        if (service is ImCallback) {
            service.onContactChanged(groupEntity!!.imGroupId, true)
        }
        RxBus.getInstance().postWithPayload(2, groupEntity)
        RxBus.getInstance().postWithPayload(10, groupEntity)
        RxBus.getInstance().postCode(9)
        refreshInfoFragment()
    }

    override fun onQuitGroupFailed(throwable: Throwable) {

    }

    private var dataBinding: ActivityGroupInfoBinding? = null
    /**
     * Null until onCreate reads it from saved state or the intent. Every !! on it in the handlers
     * and menu relies on that having succeeded.
     */
    private var groupEntity: GroupEntity? = null
    private var currentAnnouncementPageNumber: Int = 0
    private var groupInfoFragment: GroupInfoFragment? = null
    private var shareListFragment: GroupShareListFragment? = null
    /**
     * Built on first use, which happens when a bus handler or the load-more listener runs. The
     * component gets this activity for the view module and each model module.
     */
    val presenter: GroupPresenter by lazy {
        DaggerCommunityFragmentComponent.builder()
                .groupInfoViewModule(GroupInfoViewModule(this))
                .groupUserContractModelModule(GroupUserContractModelModule(this))
                .groupInfoModelModule(GroupInfoModelModule(this))
                .groupAnnouncementModelModule(GroupAnnouncementModelModule(this))
                .build().getPresenter()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key is the GroupEntity class name. onCreate reads saved state and the intent extra
        // with the same key, so a caller starting this screen must use that key too.
        outState.putParcelable(GroupEntity::class.java.name, groupEntity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_info)
        // With a translucent status bar the header draws under it, which is why the status bar
        // height is subtracted from the scroll range below.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setSupportActionBar(dataBinding!!.toolbar)
        initToolbar(dataBinding!!.toolbar)
        // Posting to the root runs the block after layout, so the toolbar, collapsing layout and
        // icon heights it reads are measured values.
        dataBinding!!.root.post {
            val statusBarHeight: Float
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP)
                statusBarHeight = 0.0f
            else
                statusBarHeight = BarUtils.getStatusBarHeight().toFloat()
            val toolbarHeight = dataBinding!!.toolbar.height.toFloat()
            // The distance the app bar travels from expanded to collapsed. For example, a
            // collapsing layout of 300, a toolbar of 56 and a status bar of 24 give 220.
            val harfLength = dataBinding!!.collapsingLayout.height - toolbarHeight - statusBarHeight
            val baseColor = getThemeColor(R.attr.colorPrimary)
            val marginBottom1 = (dataBinding!!.infoLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin.toFloat()
            val marginBottom2 = (dataBinding!!.iconImage.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin.toFloat()
            // For example, a bottom margin of 16, a toolbar of 56 and an icon of 40 give 16 - (56
            // - 40) / 2 = 8.
            val marginBottom3 = marginBottom2 - (toolbarHeight - dataBinding!!.iconImage.height) / 2
            dataBinding!!.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, it ->
                val ratio = Math.abs(it / harfLength)
                dataBinding!!.iconImage.translationY = marginBottom3 * ratio
                dataBinding!!.infoLayout.translationY = marginBottom1 * ratio
                // The offset is negative, so the icon moves left, by up to 7/24 of the bar width.
                // A width of 1080 gives 315.
                dataBinding!!.iconImage.translationX = appBarLayout.width / 24f * 7f * (it / harfLength)
                // The icon shrinks to 0.45 of its size when fully collapsed.
                dataBinding!!.iconImage.scaleX = 1 - 0.55f * ratio
                dataBinding!!.iconImage.scaleY = 1 - 0.55f * ratio
                dataBinding!!.fadingView.alpha = 1 - ratio
                // The toolbar stays transparent until halfway, then fades in linearly. A ratio of
                // 0.75 gives (0.25 * 2 * 255).toInt() = 127. The result goes into the top byte,
                // and the theme colour's RGB is kept.
                val alpha = if (ratio < 0.5) 0 else ((ratio - 0.5) * 2 * 255).toInt()
                val color = (alpha shl 24) or (baseColor and 0xFFFFFF)
                dataBinding!!.toolbar.setBackgroundColor(color)
            })
        }
        dataBinding!!.iconImage.throttleFirstClick {
            ImageViewer().show(activity, dataBinding!!.iconImage, groupEntity!!.icon)
        }
        val intent = this.intent
        // Saved state wins. The intent extra is read only when there is no saved state.
        if (savedInstanceState != null) {
            groupEntity = savedInstanceState.getParcelable(GroupEntity::class.java.name)
            dataBinding!!.group = groupEntity
        } else if (intent != null) {
            groupEntity = intent.getParcelableExtra(GroupEntity::class.java.name)
            dataBinding!!.group = groupEntity
        }
        //填充数据
        shareListFragment = GroupShareListFragment.newInstance()
        // Must come after groupEntity is read above, so the fragment starts with the same group.
        groupInfoFragment = GroupInfoFragment.newInstance(groupEntity)
        replaceFragment(groupInfoFragment)
        // Shared by the delete, join, quit and block handlers. The group-info handler creates its
        // own dialog on each event.
        val loadingDialog = createLoadingDialog()
        subscribe(REQUEST_INIT_GROUP_SHARE_DATA) {
            presenter.loadMembers(true, groupEntity!!.communityId.toString(), 1, 20)
        }
        subscribe(REQUEST_INTI_ANNOUNCE_DATA) {
            presenter.loadAnnouncements(true, groupEntity!!.communityId.toString(), 1, 20)
        }
        subscribe(REQUEST_INIT_GROUP_INFO) {
            presenter.loadGroup(groupEntity!!.communityId, createLoadingDialog())
        }
        subscribe(REQUEST_DELETE_GROUP_ANNOUNCE_DATA) {
            // Because of erasure, as? only checks that the payload is a List, not the element
            // type.
            val entities = it.payload as? List<GroupAnnouncementEntity>
            if (entities != null)
                presenter.deleteAnnouncements(entities, loadingDialog)
        }
        subscribe(REQUEST_JOIN_GROUP) {
            // The payload is converted with toString. The code 5 handler below posts a friendId
            // here.
            presenter.removeMember(it.payload.toString(), groupEntity!!.communityId, loadingDialog)
        }
        subscribe(REQUEST_QUIT_GROUP) {
            presenter.quitGroup(groupEntity!!.communityId, loadingDialog)
        }
        // Payloads that are not Boolean are ignored. The chat service is told first, and if it
        // throws HyphenateException the setting update in the same try is skipped.
        subscribe(REQUEST_BLOCK_GROUP_MESSAGE) { events ->
            if (events.payload is Boolean) {
                val service = ARouter.getInstance().build("/chat/chat_message").navigation() as? ImCallback
                if (service != null) {
                    try {
                        service.onBlockChanged(groupEntity!!.imGroupId, events.payload as Boolean)
                        //更新本地群组信息
                        presenter.updateGroupSetting(groupEntity!!.communityId.toString(), events.payload as Boolean, loadingDialog).subscribe(object : ProgressSubscriber<Boolean>(loadingDialog) {
                            // On success, the returned value is stored as msgNoJam before
                            // rebinding.
                            override fun onSuccess(result: Boolean) {
                                groupEntity!!.msgNoJam = result
                                onGroupLoaded(groupEntity!!)
                            }

                            // On error, the unchanged entity is rebound, so the views keep showing
                            // the current setting.
                            override fun onError(e: Throwable) {
                                onGroupLoaded(groupEntity!!)
                            }
                        })
                    } catch (e: HyphenateException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // A PersonInfoEntity payload is re-posted as REQUEST_JOIN_GROUP with its friendId, so the
        // handler above does the work.
        subscribe(5) {
            val personInfo = it.payload as? PersonInfoEntity
            if (personInfo != null) {
                RxBus.getInstance().postWithPayload(REQUEST_JOIN_GROUP, personInfo.friendId)
            }
        }
        // Replaces groupEntity with the posted group and rebinds the layout and fragment. Unlike
        // onGroupLoaded, it does not invalidate the options menu.
        subscribe(2) {
            val group = it.payload as? GroupEntity
            if (group != null) {
                groupEntity = group
                dataBinding!!.group = groupEntity
                groupInfoFragment!!.setGroup(group)
            }
        }
        shareListFragment!!.setQuickAdapter(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Each load-more request asks for the page after the last one recorded in
                // onMembersLoaded, 20 items per page.
                presenter.loadMembers(true, groupEntity!!.communityId.toString(), shareListFragment!!.page + 1, 20)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Only below Android M: after one second it tries the Meizu dark status bar call, and
        // falls back to the MIUI call only when that returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            runDelayed(Runnable {
                if (!setMeizuDarkStatusBar(window, false)) {
                    setMiuiDarkStatusBar(window, false)
                }
            }, 1000)
        }
    }

    override fun onSwipeInit(): Boolean =false

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is rebuilt on every invalidate, so clearing it first keeps items from being
        // added twice.
        menu.clear()
        // Members and the owner read the announcements (the owner also posts them).
        if (groupEntity != null && (groupEntity!!.isCommMember() || UserSession.getUserId() == groupEntity!!.userId)) {
            menu.add(R.string.group_announcement).setOnMenuItemClickListener {
                RxBus.getInstance().postCode(REQUEST_INTI_ANNOUNCE_DATA)
                true
            }
        }
        // Only the owner gets the settings item, and it always shows as an action.
        if (groupEntity != null && UserSession.getUserId() == groupEntity!!.userId) {
            menu.add(R.string.vip_center_set_up).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).setOnMenuItemClickListener {
                GroupSettingActivity.start(this, groupEntity)
                false
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    private fun refreshInfoFragment() {
        // The fragment is null only before onCreate creates it.
        if (groupInfoFragment != null) {
            groupInfoFragment!!.refreshSendButton()
        }
    }
}
