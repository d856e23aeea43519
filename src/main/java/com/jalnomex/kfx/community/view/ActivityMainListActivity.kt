/*
 * Shows activities in tabbed, two-column lists whose loading waits until a location is known.
 * onCreate starts location after a short delay and subscribes to three event codes. Each address
 * obtained goes through saveLocation, which writes a place name into the toolbar view and hands
 * the address to the presenter. While the pager adapter is still empty, saveLocation also asks the
 * presenter to load data. The presenter answers through the ListView callbacks: showActivityTypes
 * wires the pager and tabs, list results or errors go to the fragment under their key, and event
 * payloads update matching items in both their type page and page 0.
 */
package com.jalnomex.kfx.community.view

import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.StaggeredGridLayoutManager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.model.LatLng
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.ActivityContract
import com.jalnomex.kfx.community.contract.DaggerCommunityComponent
import com.jalnomex.kfx.community.contract.activityViewModule
import com.jalnomex.kfx.community.databinding.ActivityMainListBinding
import com.jalnomex.kfx.community.databinding.ActivityItemBinding
import com.jalnomex.kfx.community.databinding.ActivityEmptyHeaderBinding
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.di.model.ActivityViewModule
import com.jalnomex.kfx.core.model.api.ActivityApiModule
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.addMenu
import com.jalnomex.kfx.core.util.autoSize
import com.jalnomex.kfx.core.util.autoTextSize
import com.jalnomex.kfx.core.util.no
import com.jalnomex.kfx.core.util.onSingleClick
import com.jalnomex.kfx.core.util.loading.createLoading
import com.jalnomex.kfx.core.util.setPressedBackground
import com.jalnomex.kfx.core.util.startLocation
import com.jalnomex.kfx.core.util.toLongOrDefault
import com.jalnomex.kfx.core.util.toUserAddress
import com.jalnomex.kfx.core.util.yes
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.widget.EmptyLayout


import org.jetbrains.anko.UI
import org.jetbrains.anko.appcompat.v7.tintedImageView
import org.jetbrains.anko.lines
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * 附近-活动Activity
 */
@Route(path = "/community/activity_nearby")
class ActivityMainListActivity : BaseAppCompatActivity(), ActivityContract.ListView {

    /**
     * 导航栏定位菜单
     */
    var optionsMenuTv: TextView? = null

    val presenter by lazy {
        // Built on first use from three modules; the view module's lambda returns this activity,
        // so presenter callbacks arrive in the ListView overrides below.
        DaggerCommunityComponent.builder()
            .setModelModule(ActivityApiModule(baseActivity))
            .setRepositoryModule(ActivityViewModule(baseActivity))
            .setModule(activityViewModule { viewMainList { this@ActivityMainListActivity } })
            .build().getProviderPresenter()
    }

    /** 活动列表适配器  */
    val fragmentAdapter by lazy {
        // The first lambda builds one row adapter per page; the second gives each list a
        // two-column vertical staggered grid.
        ActivityFragmentAdapter(baseActivity, presenter, {
            DataBindingAdapter<ActivityEntity>(CommunityConstants.MY_GROUP_TYPE, R.layout.item_activity).apply {
                setOnBindViewHolderListener { holder, position ->
                    val binding = holder.binding as? ActivityItemBinding
                    val item = getItemAt(position)
                    // The location is read on every bind, so rows bound after saveLocation use the
                    // newest saved position; a null location passes null instead of a LatLng.
                    val location = presenter.getLocation()
                    bindActivityItemUI(binding, item, location?.run {
                        LatLng(latitude, longitude)
                    })
                }
            }
        }, {
            withLayoutManager(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
        })
    }

    /**
     * 数据绑定实例
     */
    private var activityBinding: ActivityMainListBinding? = null

    /**
     * 定位状态布局
     */
    val locationStatusLayout by lazy { findViewById<View>(R.id.activity_status_layout) as EmptyLayout }

    //记录最后一次定位时间
    private var lastLocationTime = System.currentTimeMillis()
    /**
     * 300000 ms; onRestart compares the time since the last saved location against this.
     */
    private val refreshTime = 5 * 60 * 1000//五分钟
    val initLocationAction: () -> Unit = {
        startLocation(
            locationStatusLayout,
            com.jalnomex.kfx.core.R.string.open_locate_service_to_find_activity,
            createLoading {
                // Reading optionsView here builds the toolbar view if needed, which also assigns
                // optionsMenuTv, so the locating text has a target.
                onShowLoading {
                    optionsView.isEnabled = false
                    optionsMenuTv?.textResource = R.string.cp_locating
                }
                // On failure the toolbar shows the failed text, while on success it keeps whatever
                // saveLocation wrote; either way the view is clickable again.
                onDismiss { isSuccess, _, _ ->
                    isSuccess.no {
                        optionsMenuTv?.textResource = R.string.cp_located_failed
                    }
                    optionsView.isEnabled = true
                }
            }
        ) {
            // Only a successful fix reaches this block; it converts the result and follows the
            // same path as a subscribed address.
            saveLocation(it.toUserAddress())
        }
    }

    /** 导航栏地址布局  */
    val optionsView by lazy {
        UI(false) {
            verticalLayout {
                // Although built with verticalLayout, the orientation is switched so the text and
                // the icon sit side by side.
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                // optionsMenuTv stays null until this builder runs; every write to it elsewhere
                // uses a safe call, so earlier writes are skipped.
                optionsMenuTv = textView {
                    id = R.id.tv_location
                    textColor = Color.WHITE
                    lines = 1
                    gravity = Gravity.CENTER_VERTICAL
                    maxWidth = autoSize(250)
                    textSize = autoTextSize(32)
                    ellipsize = TextUtils.TruncateAt.END
                }.lparams(wrapContent, autoSize(124)) {
                    marginStart = autoSize(30)
                }
                tintedImageView(R.drawable.ic_location2) {
                    setColorFilter(Color.WHITE)
                }.lparams(autoSize(45), autoSize(45)) {
                    marginStart = autoSize(10)
                    marginEnd = autoSize(30)
                }
            }.apply {
                // Tapping the address area opens the search route instead of relocating.
                onSingleClick { ARouter.getInstance().build("/base/search_activity").navigation(this@ActivityMainListActivity) }
                setPressedBackground(ContextCompat.getColor(baseActivity, R.color.colorPrimary))
            }
        }.view
    }

    val headBinding: ActivityEmptyHeaderBinding by lazy {
        // Inflated without a parent so it can be attached later as a list header.
        DataBindingUtil.inflate<ActivityEmptyHeaderBinding>(
            LayoutInflater.from(baseActivity),
            R.layout.layout_activity_empty_header, null, false
        ).also {
            it.retryButton.onSingleClick { AppNavigator.startPostActivity(baseActivity) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_activity_main_list)

        showResTitle(R.string.activity_nearby, true)
        locationStatusLayout.showLoading()
        // Location starts 500 ms after the content view is set, while the status layout already
        // shows loading.
        runDelayed(Runnable { initLocationAction() }, 500L)
        //监听地址
        subscribe(22) {
            (it.payload as? UserAddressEntity)?.let { entity ->
                saveLocation(entity)
            }
        }

        // Codes 2 and 53 carry activity payloads and are passed to notifyAdapter with the same
        // code, which chooses replace or redraw.
        subscribe(2) {
            (it.payload as? ActivityEntity)?.let { entity ->
                notifyAdapter(entity, 2)
            }
        }
        subscribe(53) {
            (it.payload as? ActivityEntity)?.let { entity ->
                notifyAdapter(entity, 53)
            }
        }
    }

    override fun onSwipeInit(): Boolean {
        return false
    }

    override fun onRestart() {
        super.onRestart()
        val isTimeout =
            System.currentTimeMillis() - lastLocationTime > refreshTime
        // Relocates when no location is stored or the last one is stale; for example, a restart
        // 360000 ms after the last save exceeds 300000 and triggers it.
        if (presenter.getLocation() == null || isTimeout) {
            initLocationAction()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The lambda supplies optionsView for the menu entry, which builds it and sets
        // optionsMenuTv.
        addMenu(menu, R.string.cp_locating) { optionsView }
        return super.onCreateOptionsMenu(menu)
    }

    /** 设置[location]到导航栏 */
    private fun saveLocation(location: UserAddressEntity) {
        // The most specific non-empty field wins: with poiName null, street empty and district
        // filled, the district is shown; the province is the fallback even if empty.
        when {
            !location.poiName.isNullOrEmpty() -> optionsMenuTv?.text = location.poiName
            !location.street.isNullOrEmpty() -> optionsMenuTv?.text = location.street
            !location.district.isNullOrEmpty() -> optionsMenuTv?.text = location.district
            !location.city.isNullOrEmpty() -> optionsMenuTv?.text = location.city
            else -> optionsMenuTv?.text = location.province
        }
        presenter.saveLocation(location)
        // Resetting this timestamp restarts the five-minute window checked in onRestart.
        lastLocationTime = System.currentTimeMillis()
        activityBinding?.activityStatusLayout?.showSuccess()
        //判断是否加载过数据
        if (fragmentAdapter.count == 0) {
            presenter.initData(activityBinding?.activityStatusLayout)
        }
    }

    override fun showActivityList(
        key: Int,
        data: CommonListEntity<ActivityEntity>
    ) {
        // Key 0 marks a refresh here; the header is added only when that holds and the response's
        // activityListType is "2".
        val isRefresh = key == 0
        (((data.jsonMap["activityListType"] as String?) == "2") and isRefresh).yes {
            fragmentAdapter.adapter()?.addHeaderView(headBinding.root)
        }

        // Results for a key with no fragment are dropped without error.
        fragmentAdapter.fragments[key]?.showListSuccess(data)

    }

    override fun showActivityListField(
        key: Int,
        isRefresh: Boolean,
        hasMore: Boolean,
        throwable: Throwable?
    ) {
        // The error is forwarded with the refresh flag; hasMore is not passed on.
        fragmentAdapter.fragments[key]?.showListError(
            isRefresh,
            throwable
        )
    }

    override fun showActivityTypes(
        activityType: Map<String, String>?,
        isSuccess: Boolean,
        throwable: Throwable?
    ) {
        // The types are stored as a mutable copy, or null, before the pager is attached, so pages
        // built by the adapter can read them; this runs whether or not isSuccess is set.
        fragmentAdapter.activityTypes = activityType?.toMutableMap()
        activityBinding?.viewPager?.let {
            it.adapter = fragmentAdapter
            activityBinding?.tabLayout?.setupWithViewPager(it)
        }

    }

    /**分发更新Item*/
    private fun notifyAdapter(data: ActivityEntity, eventCode: Int) {
        // Stays null when activityTypes is null, so then only page 0 is updated.
        var currentAdapter: BaseItemAdapter<ActivityEntity>? = null
        fragmentAdapter.activityTypes?.let { map ->

            val key = map.keys.find {
                // The map is searched by value: the key whose type name equals the payload's
                // activityTypeName selects the page.
                data.activityTypeName == map[it]
            }

            // The matched key string becomes the page index through toLongOrDefault with 0 as its
            // fallback.
            currentAdapter = fragmentAdapter.fragments[key.toLongOrDefault(0L).toInt()]?.listAdapter
        }

        when (eventCode) {
            2 -> {
                val replaceAction: (BaseItemAdapter<ActivityEntity>?) -> Unit = { adapter ->
                    if (adapter != null) {
                        // indexOfFirst yields -1 when the id is absent, which the range check
                        // below rejects.
                        val indexToReplace = adapter.items.indexOfFirst {
                            it.id == data.id
                        }
                        (indexToReplace in 0 until adapter.items.size).yes {
                            // Replaces in place: with item ids [5, 7, 9] and payload id 7, index 1
                            // is removed, the payload is inserted at 1, and only row 1 is redrawn.
                            adapter.items.removeAt(indexToReplace)
                            adapter.items.add(indexToReplace, data)
                            adapter.notifyItemChanged(indexToReplace)
                        }
                    }
                }
                // Applied to the type's page and to page 0, so an item listed in both is updated
                // in each; if both are the same adapter, the replacement simply repeats.
                replaceAction(currentAdapter)
                replaceAction(fragmentAdapter[0]?.listAdapter)
            }
            53 -> {
                val selectAction: (BaseItemAdapter<ActivityEntity>?) -> Unit = { adapter ->
                    if (adapter != null) {
                        // Redraws the instance already in the list, not the incoming
                        // copy; if the id is absent, nothing happens.
                        adapter.items.firstOrNull { it.id == data.id }?.let {
                            adapter.refreshItem(it)
                        }
                    }
                }
                // As with code 2, both the matched type page and page 0 are redrawn, each only
                // where the id is present.
                selectAction(currentAdapter)
                selectAction(fragmentAdapter[0]?.listAdapter)
            }

        }

    }

}
