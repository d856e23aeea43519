/*
 * Shows a list of nearby entries that depends on the device location, with a toolbar label showing
 * where the user is. About 500 ms after creation, initLocationAction asks for a location, and
 * saveLocation stores it in the presenter. saveLocation then writes a place label into the toolbar
 * view and reloads the list fragment. The presenter reports results back through
 * showSomethingNewList, showSomethingNewListField and showLikeSomethingNew. Event-bus
 * subscriptions replace or remove items in the shared adapter. presenter.location is the shared
 * state that gates the first load and feeds each item's distance.
 */
package com.jalnomex.kfx.community.view

import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.model.LatLng
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.core.app.openSomethingNewDetail
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.UserComponentImpl
import com.jalnomex.kfx.community.contract.SomethingNewContract
import com.jalnomex.kfx.community.contract.somethingNewViewModule
import com.jalnomex.kfx.community.databinding.ItemSomethingNewBinding
import com.jalnomex.kfx.community.databinding.SomethingEmptyHeaderBinding
import com.jalnomex.kfx.community.presenter.SomethingNewPresenter
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.databinding.ActivityDefaultBinding
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.util.addMenu
import com.jalnomex.kfx.core.util.auto
import com.jalnomex.kfx.core.util.autoSp
import com.jalnomex.kfx.core.util.bindContentView
import com.jalnomex.kfx.core.util.requestLocation
import com.jalnomex.kfx.core.util.loading.createLoading
import com.jalnomex.kfx.core.util.setBackgroundFeedBack
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toUserAddressEntity
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.EditableDBListFragment
import com.jalnomex.kfx.core.widget.EmptyLayout

import org.jetbrains.anko.UI
import org.jetbrains.anko.appcompat.v7.tintedImageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * Registers this activity with ARouter under the given path so it can be opened by route.
 */
@Route(path = "/community/something_new_main_list")
class SomethingNewMainListActivity : BaseAppCompatActivity(), SomethingNewContract.ListView,
    SomethingNewContract.LikeView {

    val presenter: SomethingNewPresenter by lazy {
        // Built on first access; the view module hands this activity in as both the list view and
        // the like view, so every presenter callback lands in this class.
        UserComponentImpl.builder()
            .setPersonInfoModel(PersonInfoModel(baseActivity))
            .setViewModule(somethingNewViewModule {
                viewMainList { this@SomethingNewMainListActivity }
                viewLike { this@SomethingNewMainListActivity }
            })
            .build()
            .providePresenter()
    }
    /**
     * Assigned only when optionsView is built, so label writes through ?. do nothing until the
     * menu view exists.
     */
    private var optionsMenuTv: TextView? = null
    val adapter: DataBindingAdapter<SomethingNewEntity> by lazy {
        DataBindingAdapter<SomethingNewEntity>(
            CommunityConstants.MY_GROUP_TYPE,
            R.layout.item_something_new
        ).apply {
            // Runs on every bind. It turns presenter.location into a LatLng for the distance text,
            // or passes null when no location is known yet, and routes the like action to the
            // presenter.
            setOnBindViewHolderListener { holder, position ->
                val entity = getItem(position) ?: return@setOnBindViewHolderListener
                (holder.binding as? ItemSomethingNewBinding)?.run {
                    this@SomethingNewMainListActivity.bindSomethingNewItemUi(
                        this,
                        entity,
                        presenter.location?.run { LatLng(latitude, longitude) }) {
                        presenter.likeSomethingNewEntity(entity)
                    }
                    // Visibilities are set on each bind so a recycled holder never keeps the state
                    // from an earlier use.
                    root.setBackgroundFeedBack()
                    tvDistance.visibility = View.VISIBLE
                    tvPosition.visibility = View.VISIBLE
                    actionView.visibility = View.GONE
                }
            }
            // A tap on an item opens its detail screen by the entity id.
            setItemClickListener(BaseItemAdapter.ItemClickCallback<SomethingNewEntity> { _, _, data ->
                openSomethingNewDetail(data.id)
            })
        }
    }
    private var activityBinding: ActivityDefaultBinding? = null
    /**
     * Keeps addHeaderView to a single call, because showSomethingNewList runs once for every page
     * that arrives.
     */
    private var headerAdded = false
    /**
     * Starts at creation time, so an onRestart within five minutes of creation skips relocating
     * when a location is already set.
     */
    private var lastLocationTime = System.currentTimeMillis()
    /**
     * 5 * 60 * 1000 = 300000 ms, compared against the time since the last saved location.
     */
    private val refreshTime = 5 * 60 * 1000
    private val headBinding by lazy {
        DataBindingUtil.inflate<SomethingEmptyHeaderBinding>(
            LayoutInflater.from(baseActivity),
            R.layout.layout_something_empty_header,
            null,
            false
        ).apply {
            // The header's button opens the posting screen, with repeated taps throttled.
            retryButton.throttleFirstClick {
                AppNavigator.startPostSomethingNew(baseActivity)
            }
        }
    }
    /**
     * Refresh and load-more are both handed to the presenter, which pages the list.
     */
    private val listFragment: EditableDBListFragment<SomethingNewEntity> by lazy {
        EditableDBListFragment.Builder<SomethingNewEntity>()
            .withMode(3)
            .withRefreshEnabled(true)
            .withLoadMoreEnabled(true)
            .withOnRefresh {
                this@SomethingNewMainListActivity.presenter.refreshSomethingNewList()
            }
            .withOnLoadMore {
                this@SomethingNewMainListActivity.presenter.loadMoreSomethingNewList()
            }
            .withOnInitViewAction {
                (listBinding as? LayoutDefaultSwipeBinding)?.run {
                    setDividerHeight(24)
                    emptyLayout.defaultEmptyHint = getString(R.string.empty_something_new_near_by)
                    emptyLayout.defaultEmptyIconResource = R.drawable.empty_something_new
                }
            }
            .withOnInitDataAction {
                // The first load runs only if a location is already known; otherwise the first
                // refresh comes from saveLocation once a location arrives.
                if (this@SomethingNewMainListActivity.presenter.location != null) {
                    (listBinding as? LayoutDefaultSwipeBinding)?.run {
                        this@SomethingNewMainListActivity.presenter.refreshSomethingNewList(emptyLayout)
                    }
                }
            }
            .build(adapter)
    }
    private val locationStatusLayout by lazy {
        // The status layout is handed to requestLocation, together with the string asking the user
        // to turn on location.
        findViewById<View>(R.id.activity_status_layout) as EmptyLayout
    }
    /**
     * While locating, the toolbar view is disabled and shows the locating text. On failure it
     * shows the failed text. It is re-enabled in both cases, and a successful result is converted
     * and saved.
     */
    private val initLocationAction: () -> Unit = {
        requestLocation(
            locationStatusLayout,
            com.jalnomex.kfx.core.R.string.open_locate_service_to_find_something_new,
            createLoading {
                onShowLoading {
                    optionsView.isEnabled = false
                    optionsMenuTv?.textResource = R.string.cp_locating
                }
                onDismiss { isSuccess, _, _ ->
                    if (!isSuccess) {
                        optionsMenuTv?.textResource = R.string.cp_located_failed
                    }
                    optionsView.isEnabled = true
                }
            }
        ) {
            saveLocation(it.toUserAddressEntity())
        }
    }
    /**
     * A white label plus location icon, with sizes scaled through auto and autoSp. Tapping it
     * opens the search route.
     */
    private val optionsView: View by lazy {
        UI {
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                optionsMenuTv = textView {
                    id = R.id.tv_location
                    textColor = Color.WHITE
                    singleLine = true
                    gravity = Gravity.CENTER_VERTICAL
                    maxWidth = auto(250)
                    textSize = autoSp(32)
                    ellipsize = TextUtils.TruncateAt.END
                }.lparams(wrapContent, auto(124)) {
                    marginStart = auto(30)
                }
                tintedImageView(R.drawable.ic_location2) {
                    setColorFilter(Color.WHITE)
                }.lparams(auto(45), auto(45)) {
                    marginStart = auto(10)
                    marginEnd = auto(30)
                }
            }.apply {
                throttleFirstClick {
                    ARouter.getInstance().build("/base/search_activity").navigation(this@SomethingNewMainListActivity)
                }
                setBackgroundFeedBack(ContextCompat.getColor(baseActivity, R.color.colorPrimary))
            }
        }.view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = bindContentView<ActivityDefaultBinding>(R.layout.activity_default)
        showTitle(R.string.something_new, true)
        replaceFragment(listFragment)
        // Location is requested 500 ms after setup, once the content view and fragment are already
        // in place.
        runDelayed(Runnable { initLocationAction() }, 500L)

        // An address delivered on the bus becomes the current location
        subscribe(22) {
            (it.payload as? UserAddressEntity)?.let { location -> saveLocation(location) }
        }
        // Replace the item with the same id in place
        subscribe(2) {
            // Payloads that are not a SomethingNewEntity are ignored.
            val updateResult = it.payload as? SomethingNewEntity ?: return@subscribe
            val index = adapter.items.indexOfFirst { entity -> entity.id == updateResult.id }
            // indexOfFirst returns -1 when no id matches, so the range check skips that case. For
            // example, a match at index 3 is removed, re-added at 3, and only row 3 is redrawn.
            if (index in 0 until adapter.items.size) {
                adapter.items.removeAt(index)
                adapter.items.add(index, updateResult)
                adapter.notifyItemChanged(index)
            }
        }
        // Removes the adapter item whose id matches the payload; nothing happens if none matches.
        subscribe(53) {
            val pushResult = it.payload as? SomethingNewEntity ?: return@subscribe
            adapter.items.find { entity ->
                entity.id == pushResult.id
            }?.let { entity ->
                adapter.removeItem(entity)
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Relocates when no location is stored or more than 300000 ms have passed since the last
        // save. For example, returning after six minutes triggers a new lookup.
        if (
            presenter.location == null
            || (System.currentTimeMillis() - lastLocationTime) > refreshTime
        ) {
            initLocationAction()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds the menu item with the locating text as its title, and supplies optionsView as its
        // view.
        addMenu(menu, R.string.cp_locating) { optionsView }
        return super.onCreateOptionsMenu(menu)
    }

    override fun showSomethingNewList(data: CommonListEntity<SomethingNewEntity>) {
        // A response whose jsonMap somethingType is "2" adds the empty-state header with the post
        // button. Once added, it is never removed here.
        if ((data.jsonMap["somethingType"] as String?) == "2" && !headerAdded) {
            adapter.addHeaderView(headBinding.root)
            headerAdded = true
        }
        (listFragment.listBinding as? LayoutDefaultSwipeBinding)?.run {
            // Merging the page into the adapter and updating the swipe layout's state are
            // delegated to ListBindingAdapters.
            ListBindingAdapters.updateListFromEntity(swipeLayout, this@SomethingNewMainListActivity.adapter, data)
        }
    }

    override fun showSomethingNewListField(
        isRefresh: Boolean,
        hasMore: Boolean,
        throwable: Throwable?
    ) {
        (listFragment.listBinding as? LayoutDefaultSwipeBinding)?.run {
            // The retry action calls refreshSomethingNewList with no arguments.
            ListBindingAdapters.showLoadErrorWithRetry(
                swipeLayout,
                isRefresh,
                hasMore,
                throwable,
                Runnable { presenter.refreshSomethingNewList() })
        }
    }

    override fun showLikeSomethingNew(
        isSuccess: Boolean,
        somethingNewEntity: SomethingNewEntity,
        throwable: Throwable?
    ) {
        // A successful like redraws just that entity; a failure toasts the throwable's message,
        // which may be null.
        if (isSuccess) adapter.refreshItem(somethingNewEntity)
        else toast(throwable?.message)
    }

    private fun saveLocation(location: UserAddressEntity) {
        // Picks the most specific non-empty field, in order poiName, street, district, city, then
        // province. For example, an empty poiName and a street of "Main" shows "Main".
        when {
            !location.poiName.isNullOrEmpty() -> optionsMenuTv?.text = location.poiName
            !location.street.isNullOrEmpty() -> optionsMenuTv?.text = location.street
            !location.district.isNullOrEmpty() -> optionsMenuTv?.text = location.district
            !location.city.isNullOrEmpty() -> optionsMenuTv?.text = location.city
            else -> optionsMenuTv?.text = location.province
        }

        // The location is stored before the refresh below, so the new request and the item
        // distances both use it. The timestamp also resets the five-minute window checked in
        // onRestart.
        presenter.location = location
        lastLocationTime = System.currentTimeMillis()
        // Hides the location status view and shows the list content.
        activityBinding?.activityStatusLayout?.showContent()
        (listFragment.listBinding as? LayoutDefaultSwipeBinding)?.run {
            presenter.refreshSomethingNewList(emptyLayout)
        }
    }
}
