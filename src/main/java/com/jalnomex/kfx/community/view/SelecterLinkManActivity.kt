/*
 * Lets the user tick friends, then either starts a new group chat with them or, when in invite
 * mode, invites them into an existing group. Two presenters split the work. The first loads the
 * friends and answers through showUserList and showUserListFailed. The second submits the chosen
 * ids and answers through showAddGroupChat or showInviteSuccess, or through their error callbacks.
 * The list fragment owns the selection and reports each change, so the OK menu item can show the
 * count. Both successes post RxBus code 42 and finish the screen.
 */
package com.jalnomex.kfx.community.view

import android.os.Bundle
import android.util.SparseIntArray
import android.view.Menu
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonObject
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.AddGroupChatContract
import com.jalnomex.kfx.community.contract.AddGroupChatContractViewModel
import com.jalnomex.kfx.community.contract.DaggerListComponent
import com.jalnomex.kfx.community.contract.DetailComponentImpl
import com.jalnomex.kfx.community.contract.SelecterLinkManContractViewModel
import com.jalnomex.kfx.community.contract.SelectorLinkManContract
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.EXTRA_GROUP_ID
import com.jalnomex.kfx.core.app.EXTRA_IS_INVITE
import com.jalnomex.kfx.core.app.PATH_SELECT_LINKMAN
import com.jalnomex.kfx.core.di.model.FriendModelModule
import com.jalnomex.kfx.core.di.model.GroupChatModelModule
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.GroupEntity
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.model.network.result.HttpResult
import com.jalnomex.kfx.core.util.AlertUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter
import com.jalnomex.kfx.core.view.fragment.EditableDBListFragment
import com.jalnomex.kfx.core.view.fragment.MODE_MULTIPLE_SELECT

/**
 * 选择联系人：勾选好友发起群聊；带群聊id（EXTRA_GROUP_ID）打开时，列出不在群里的好友，勾选后邀请进群。
 */
@Route(path = PATH_SELECT_LINKMAN)
class SelecterLinkManActivity : BaseAppCompatActivity(), SelectorLinkManContract.View, AddGroupChatContract.View {

    private val groupId: String? by lazy { intent.getStringExtra(EXTRA_GROUP_ID) }
    /**
     * Invite mode needs both the flag and a group id; the flag alone falls back to starting a new
     * chat. This is why the groupId!! calls in loadFriends and submit cannot throw.
     */
    private val isInvite: Boolean by lazy { intent.getBooleanExtra(EXTRA_IS_INVITE, false) && groupId != null }

    /**
     * Loads the friend list and answers through showUserList and showUserListFailed.
     */
    private val presenter by lazy {
        DetailComponentImpl.builder()
                .setViewModel(SelecterLinkManContractViewModel(this))
                .setGroupChatModelModule(GroupChatModelModule(this))
                .setFriendModelModule(FriendModelModule(this))
                .build().presenter
    }

    /**
     * The second presenter, for the submit step. This activity is its view through
     * AddGroupChatContract.View.
     */
    private val addGroupChatPresenter by lazy {
        DaggerListComponent.builder()
                .setModule(AddGroupChatContractViewModel(this))
                .setRepositoryModule(GroupChatModelModule(this))
                .build().presenter
    }

    // title rows use item type 241, friends 490
    private val adapter = MultiItemAdapter<PersonInfoEntity>(
            MultiItemAdapter.ItemTypeConfig(241, CommunityConstants.MY_GROUP_TYPE, R.layout.item_pinying_title),
            MultiItemAdapter.ItemTypeConfig(490, CommunityConstants.MY_GROUP_TYPE, R.layout.item_my_friend_selecter)
    ).apply { headerType = 241 }

    /**
     * The number of ticked rows. The fragment's selection callback sets it, and it is read when
     * the menu is rebuilt.
     */
    private var selectedCount = 0

    private val fragment: EditableDBListFragment<PersonInfoEntity> by lazy {
        // Multi-select list over the adapter. Title rows cannot be ticked, each selection change
        // stores the new size, and the fragment's first data request calls loadFriends.
        EditableDBListFragment.Builder<PersonInfoEntity>()
                .withMode(MODE_MULTIPLE_SELECT)
                .withNoSelectableFun { it.isTitle }
                .withOnSelectItemAction { _, size ->
                    selectedCount = size
                    // Rebuilds the options menu, so onCreateOptionsMenu runs again and the OK
                    // label shows the new count.
                    supportInvalidateOptionsMenu()
                }
                .withOnInitDataAction { loadFriends() }
                .build(adapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_default)
        // The title follows the mode: the invite string when inviting, otherwise the
        // start-group-chat string.
        showResTitle(if (isInvite) R.string.invite else R.string.start_group_chat, true)
        replaceFragment(fragment)
    }

    private fun loadFriends() {
        if (isInvite) {
            // Non-null here, because isInvite is only true when groupId is set.
            presenter.getGoodFriendList(groupId!!)
        } else {
            presenter.getMyFriendList(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // With 3 rows ticked the item reads OK(3), using the ok string; with none it reads just
        // OK. The item is always shown on the action bar.
        menu.add(getString(R.string.ok) + if (selectedCount > 0) "($selectedCount)" else "")
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener {
                    submit()
                    // Returning false leaves the click to the usual menu handling; submit has
                    // already run by then.
                    false
                }
        return super.onCreateOptionsMenu(menu)
    }

    /** The ids of the picked friends, comma-joined: a row holds the friend on the side that is not me. */
    private fun submit() {
        val me = UserSession.getUserId()
        // Each row holds two ids, and the friend is the one that is not me. Example with me = "A":
        // userId "A" and friendId "B" give "B"; userId "C" and friendId "A" give "C"; an empty
        // friendId gives userId.
        val ids = fragment.getSelectedList().map { if (it.friendId.isNullOrEmpty() || it.friendId == me) it.userId else it.friendId }
        // With nothing ticked, a hint is toasted and no request is sent.
        if (ids.isEmpty()) {
            toast(getString(R.string.select_my_friend))
            return
        }
        // The ids are comma-joined, so picking "B" and "C" sends "B,C".
        val userIdList = ids.joinToString(",")
        // The loading dialog is handed to the presenter together with the request.
        val loading = AlertUtils.getLoadingDialog(this)
        if (isInvite) {
            addGroupChatPresenter.inviteIntoGroupChat(groupId!!, userIdList, loading)
        } else {
            addGroupChatPresenter.addGroupChat(userIdList, loading)
        }
    }

    override fun showUserList(commonListEntity: CommonListEntity<PersonInfoEntity>, titleIndexMap: SparseIntArray) {
        // The fragment shows the page as received.
        fragment.showListSuccess(commonListEntity)
    }

    override fun showUserListFailed(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable) {
        // The fragment gets the refresh flag, so it can show the error in the right place.
        fragment.showListError(isRefresh, e)
    }

    /** The new group chat opens at once; lists of group chats reload on event 42. */
    override fun showAddGroupChat(entity: CommonListEntity<JsonObject>) {
        // Posted before the chat opens, so screens listening for code 42 reload their group-chat
        // lists.
        RxBus.getInstance().postCode(42)
        val group = GroupEntity()
        // A groupId that is missing, or is not a number, becomes 0.
        group.communityId = (entity.jsonMap["groupId"] as? String)?.toLongOrNull() ?: 0L
        group.imGroupId = entity.jsonMap["imGroupId"] as? String
        group.name = entity.jsonMap["groupName"] as? String
        // true opens the chat as a group chat, not as a community chat.
        AppNavigator.openGroup(this, group, true)
        // Finishes, so going back from the chat does not return to this picker.
        finish()
    }

    override fun showAddGroupChatError(e: Throwable) {
        toast(e.message)
    }

    /** The group's info screen reloads its members on event 42, which carries the invited friends. */
    override fun showInviteSuccess(result: HttpResult<*>) {
        toast(result.message)
        // The payload is the rows that were ticked, so the listener gets the invited friends.
        RxBus.getInstance().postWithPayload(42, fragment.getSelectedList())
        finish()
    }

    override fun showInviteError(e: Throwable) {
        toast(e.message)
    }
}
