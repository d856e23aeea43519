/*
 * Shows the user's friend list as a sectioned list with title rows, a header leading to friends,
 * new friend requests and groups, and a side letter bar for jumping between sections. The activity
 * hosts an EditableDBListFragment built around a MultiItemAdapter. The fragment's init and refresh
 * callbacks ask the presenter for the list, and the presenter answers through the show methods at
 * the end, which store titleIndexMap and fill the adapter. Events 28, 11 and 13 update the
 * new-friend marker or remove or add a friend, then rebuild the sections through
 * reDealPersonInfoList.
 */
package com.jalnomex.kfx.community.view.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.support.v4.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.AddressBookPresenterContract
import com.jalnomex.kfx.community.contract.DaggerGroupComponent
import com.jalnomex.kfx.community.databinding.AddressbookHeaderBinding
import com.jalnomex.kfx.community.databinding.FragmentCommAddressListBinding
import com.jalnomex.kfx.community.di.module.model.FriendModelModule
import com.jalnomex.kfx.community.presenter.AddressBookPresenter
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.ActivityViewModule
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.NewFriendRequestEntity
import com.jalnomex.kfx.core.model.entity.PersonInfoEntity
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.util.decoration.HorizontalDividerItemDecoration
import com.jalnomex.kfx.core.util.decoration.ItemSpacing
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.fragment.EditableDBListFragment
import com.jalnomex.kfx.core.widget.SideLetterBar
import com.jalnomex.kfx.core.widget.autolayout.AutoLayoutUtils
import rx.functions.Action1

/**
 * Registered with ARouter under this path, so other modules can open the screen by path string
 * rather than by class.
 */
@Route(path = "/community/addresslist")
/**
 *  通讯录页面
 */
class AddressListActivity : BaseAppCompatActivity(), AddressBookPresenterContract.View {
    /**
     * Inflated without a parent because its root is handed to the adapter as a header view; the
     * lazy delegate means the first access, through the adapter or an event, creates it.
     */
    private val addressBookHeaderBinding: AddressbookHeaderBinding by lazy {
        DataBindingUtil.inflate<AddressbookHeaderBinding>(LayoutInflater.from(baseActivity), R.layout.layout_addressbook_header,
                null, false).apply {
            topLayout.throttleFirstClick {
                AppNavigator.openFriends(baseActivity)
            }
            bottomLayout.throttleFirstClick {
                AppNavigator.openNewFriendRequests(baseActivity)
                // Resetting the stored "new_friend_request" count to 0 keeps onResume, which reads
                // that count, from showing the marker again after the user comes back.
                getUserService()?.setUnreadCount("new_friend_request",0)
                newFriendMarker.visibility = View.GONE
            }
            middleLayout.throttleFirstClick {
                AppNavigator.openGroups(baseActivity)
            }
        }
    }
    /**
     * Maps a letter's char code to the data index of its title row; stays null until the presenter
     * delivers a list, and onLetterSelected does nothing while it is null.
     */
    private var titleIndexMap: SparseIntArray? = null

    /**
     * The first load calls getMyFriendList with true and the list's empty layout, a
     * pull-to-refresh calls it with false; either way the result arrives later through
     * showUserList, showLocalUserList or showUserListFailed.
     */
    private val fragment : EditableDBListFragment<PersonInfoEntity> by lazy {
        EditableDBListFragment.Builder<PersonInfoEntity>()
                .withMode(3)
                .withRefreshEnabled(true)
                .withOnRefresh {
                    mPresenter.getMyFriendList(false)
                }
                .withOnInitDataAction {
                    mPresenter.getMyFriendList(true, (this.listBinding as? LayoutDefaultSwipeBinding)?.emptyLayout)
                }
                .withNoSelectableFun {
                    // title rows use item type 241
                    it.itemType == 241
                }
                .withLayoutId(R.layout.fragment_comm_address_list) { initView(it) }
                .build(adapter)
    }

    /**
     * Assigned only from the stub's inflate listener in initView, so it is null before the
     * fragment's layout has been bound.
     */
    private var listBinding: LayoutDefaultSwipeBinding? = null

    /**
     * Rows of type 241 use the title layout and type 490 the friend layout; the header view adds
     * to headerLayoutCount, which every conversion between data index and adapter position in this
     * file adds or subtracts.
     */
    private val adapter: MultiItemAdapter<PersonInfoEntity> by lazy {
        (MultiItemAdapter<PersonInfoEntity>(MultiItemAdapter.ItemTypeConfig(241,
                CommunityConstants.MY_GROUP_TYPE, R.layout.item_pinying_title),
                MultiItemAdapter.ItemTypeConfig(490,
                        CommunityConstants.MY_GROUP_TYPE, R.layout.item_my_friend)
        ).apply {
            headerType = 241
            setHeaderView(this@AddressListActivity.addressBookHeaderBinding.root)
            setItemClickListener(object : BaseItemAdapter.ItemClickCallback<PersonInfoEntity> {
                override fun onItemClick(view: View?, position: Int, e: PersonInfoEntity?) {
                    AppNavigator.openPersonInfo(baseActivity, e!!.friendId, false)
                }
            })
        })
    }

    /**
     * replaceFragment touches the lazy fragment, which in turn builds the adapter and the header
     * binding, so these all exist before any event below can arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comm_address_list)
        showResTitle(R.string.address_book, true)
        replaceFragment(fragment)
        baseActivity.setFlag(1)
        subscribe(28,{
            if(it.payload is NewFriendRequestEntity) {
                addressBookHeaderBinding.newFriendMarker.visibility = View.VISIBLE
            }
        })
        subscribe(11,{
            val entity = it.payload as? PersonInfoEntity ?: return@subscribe
            // The payload stores the relation from whichever side created it: if the current user
            // is userId, the other person is friendId, otherwise userId. E.g. current user 5,
            // entity userId=5, friendId=9 gives 9; entity userId=9, friendId=5 also gives 9.
            val friendId = if(UserSession.getUserId() == entity.userId) entity.friendId else entity.userId
            // findLast means only one matching row is removed even if the friend appears more than
            // once.
            val person = adapter.items.findLast { it->
                it.friendId == friendId
            }
            if(person != null) {
                adapter.items.remove(person)
                // Removing a row can leave an empty section, so the titles and the index map are
                // rebuilt together before redrawing, keeping letter jumps aligned with positions.
                mPresenter.reDealPersonInfoList(adapter.items)
                        .subscribe(Action1 {
                            titleIndexMap = it as SparseIntArray
                            adapter.notifyDataSetChanged()
                        })
            }
        })
        subscribe(13,{
            val entity = it.payload as? PersonInfoEntity ?: return@subscribe
            // friendId is rewritten in place before appending, so a later event 11 for the same
            // person, which matches on friendId, finds this row.
            entity.friendId = if(UserSession.getUserId() == entity.userId) entity.friendId else entity.userId
            adapter.items.add(entity)
            mPresenter.reDealPersonInfoList(adapter.items)
                    .subscribe(Action1 {
                        titleIndexMap = it as SparseIntArray
                        adapter.notifyDataSetChanged()
                    })
            // Redraws once now with the row appended at the end, and again when
            // reDealPersonInfoList emits its rebuilt list.
            adapter.notifyDataSetChanged()
        })
    }

    /**
     * The search item is added only once the fragment's adapter has a list; the show methods call
     * supportInvalidateOptionsMenu so this runs again after data arrives. Returning false leaves
     * the click unconsumed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        fragment.listAdapter?.items?.let { list ->
            menu.add(R.string.search)
                    .setIcon(R.drawable.ic_search_1).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    .setOnMenuItemClickListener {
                        AppNavigator.openSearchFriends(baseActivity,list)
                        false
                    }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        getUserService()?.run {
            // Re-read on every resume so the marker reflects the stored unread count after
            // returning from other screens.
            addressBookHeaderBinding.newFriendMarker.visibility = if(getCount("new_friend_request") >0) View.VISIBLE else View.GONE
        }
    }

    /**
     * The stub is inflated at most once here; its listener runs during inflate(), which is what
     * makes listBinding non-null by the return at the end. If the stub was already inflated,
     * listBinding keeps its earlier value.
     */
    private fun initView(view: View): LayoutDefaultSwipeBinding {
        with(DataBindingUtil.bind<FragmentCommAddressListBinding>(view)) {
            if (!layoutSwipeStub.isInflated) {
                layoutSwipeStub.setOnInflateListener { _, inflated ->
                    listBinding = DataBindingUtil.bind<LayoutDefaultSwipeBinding>(inflated)
                }
                layoutSwipeStub.viewStub.inflate()
            }

            sideLetterBar?.setOverlay(tvLetterOverlay)
            sideLetterBar?.setOnLetterChangedListener(object : SideLetterBar.OnLetterChangedListener {
                override fun onArrowSelected() {
                    // The arrow scrolls to adapter position 0, the header view.
                    listBinding?.layoutManager?.let {
                        ((it as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0))
                    }
                }

                override fun onLetterSelected(letters: String?) {
                    if (letters == null || titleIndexMap == null) {
                        return
                    }
                    // The key is the char code of the first letter, e.g. "B" is 66; if map[66] is
                    // 7 and there is one header, the list scrolls to position 8. A missing letter
                    // yields -1 and no scroll.
                    val position = titleIndexMap?.get(letters[0].toInt(), -1) ?: -1
                    if (position >= 0) {
                        listBinding?.run {
                            (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position + this@AddressListActivity.adapter.headerLayoutCount, 0)
                        }
                    }
                }
            })
            // Draws a 1-unit scaled divider, indented 25 scaled units on the left, only below rows
            // for which itemDrawable is true; other rows get a zero-size gap.
            listBinding?.setItemDecoration(HorizontalDividerItemDecoration.Builder(baseActivity)
                    .setOrientation(-1)
                    .setSpaceSizeProvider(object : ItemSpacing.SpaceSizeProvider {
                        override fun dividerSize(itemPosition: Int, parent: RecyclerView?): Int {
                            return if (itemDrawable(itemPosition)) {
                                AutoLayoutUtils.scale(1f).toInt()
                            } else 0
                        }
                    })
                    .setMarginProvider(object : HorizontalDividerItemDecoration.MarginProvider {
                        override fun dividerLeftMargin(itemPosition: Int, parent: RecyclerView): Int {
                            return if (itemDrawable(itemPosition)) AutoLayoutUtils.scale(25f).toInt() else 0
                        }

                        override fun dividerRightMargin(itemPosition: Int, parent: RecyclerView): Int {
                            return 0
                        }
                    }).setColor(ContextCompat.getColor(baseActivity ,R.color.list_item_divider_color)).build())
            return listBinding!!
        }
    }

    /**
     * True only for a friend row followed by another friend row or ending the list. With one
     * header and data [A-title, Ann, Amy, B-title, Bob]: position 2 (Ann) is true, 3 (Amy, before
     * a title) false, 4 (title) false, 5 (Bob, last) true.
     */
    private fun itemDrawable(itemPosition: Int): Boolean {
        val headerCount = adapter.headerLayoutCount
        val datas = adapter.items
        val index = itemPosition - headerCount
        if (itemPosition > adapter.itemCount) {
            return false
        }
        // Header positions never get a divider.
        if (headerCount > 0 && itemPosition < headerCount) {
            return false
        }
        if (index < 0) {
            return false
        }
        if (datas[index].isTitle) {
            return false
        }
        if (index + 1 < datas.size) {
            return !datas[index + 1].isTitle
        }
        return true
    }


    /**
     *  初始化mPresenter
     */
    private val mPresenter: AddressBookPresenter
            by lazy(
                    { DaggerGroupComponent
                            .builder()
                            .setGroupModule(FriendModelModule(baseActivity))
                            .setRepositoryModule(ActivityViewModule(baseActivity))
                            .setModule(this)
                            .build().getPresenter() }
            )

    /**
     * Stores the new index map before replacing data so letter jumps match the new list; ends any
     * refresh in progress and shows a toast when the server list is empty.
     */
    override fun showUserList(commonListEntity: CommonListEntity<PersonInfoEntity>, titleIndexMap: SparseIntArray) {
        this.titleIndexMap = titleIndexMap
        baseActivity.supportInvalidateOptionsMenu()
        listBinding?.run {
            swipeToLoadLayout?.stopRefreshing()
            emptyLayout?.showSuccess()
        }
        if (commonListEntity.list.isEmpty()) {
            toast(getString(R.string.data_null_error))
        }
        adapter.setNewData(commonListEntity.list)
    }

    /**
     * Same as showUserList for locally stored data, but it neither stops a refresh nor warns when
     * the list is empty.
     */
    override fun showLocalUserList(entities: List<PersonInfoEntity>, titleIndexMap: SparseIntArray) {
        this.titleIndexMap = titleIndexMap
        baseActivity.supportInvalidateOptionsMenu()
        listBinding?.run {
            emptyLayout?.showSuccess()
        }
        adapter.setNewData(entities)
    }

    /**
     * The current rows stay as they were; the empty layout is still switched to success so it does
     * not hide them, and the error message is shown as a toast.
     */
    override fun showUserListFailed(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable) {
        listBinding?.run {
            emptyLayout?.showSuccess()
            swipeToLoadLayout?.stopRefreshing()
        }
        toast(e.message)
    }
}
