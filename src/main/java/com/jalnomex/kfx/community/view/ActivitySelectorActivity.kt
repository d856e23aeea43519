/*
 * Lets the user pick an activity from tabbed lists that depend on the user's location. On create
 * it shows a loading state, starts locating after 500 ms, and also accepts an address posted on
 * bus event 22; both paths go through saveLocation. saveLocation updates the toolbar label, stores
 * the location in the presenter and, while the pager has no fragments, asks the presenter for
 * activity types. showActivityTypes then attaches the fragment adapter to the pager and tabs, and
 * the list callbacks route each tab's results to its fragment by key. Tapping an item posts it on
 * bus event 52 and closes the screen.
 */
package com.jalnomex.kfx.community.view

import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.contract.ActivityContract
import com.jalnomex.kfx.community.contract.DaggerCommunityComponent
import com.jalnomex.kfx.community.contract.activityViewModule
import com.jalnomex.kfx.community.databinding.ActivityMainListBinding
import com.jalnomex.kfx.community.databinding.ActivitySelectorItemBinding
import com.jalnomex.kfx.community.presenter.ActivityPresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.core.di.model.ActivityViewModule
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.model.api.ActivityApiModule
import com.jalnomex.kfx.core.util.addMenu
import com.jalnomex.kfx.core.util.autoDimen
import com.jalnomex.kfx.core.util.autoSize
import com.jalnomex.kfx.core.util.autoSp
import com.jalnomex.kfx.core.util.locateByWithEmptyLayout
import com.jalnomex.kfx.core.util.reserveDecimal
import com.jalnomex.kfx.core.util.setAvatarWithSexLabel
import com.jalnomex.kfx.core.util.setSelectableBackground
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toBoolean
import com.jalnomex.kfx.core.util.toUserAddressEntity
import com.jalnomex.kfx.core.util.decoration.HorizontalDividerItemDecoration
import com.jalnomex.kfx.core.util.loading.RxBus
import com.jalnomex.kfx.core.util.loading.createLoading
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.fragment.EditableDBListFragment
import com.jalnomex.kfx.core.widget.EmptyLayout
import org.jetbrains.anko.UI
import org.jetbrains.anko.appcompat.v7.tintedImageView
import org.jetbrains.anko.lines
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class ActivitySelectorActivity : BaseAppCompatActivity(), ActivityContract.ListView {

    override fun onSwipeInit(): Boolean = false

    private var activityBinding: ActivityMainListBinding? = null

    /**
     * Staleness limit for the stored location: 5 * 60 * 1000 = 300000 ms, checked in onRestart.
     */
    private val refreshTime = 5 * 60 * 1000

    /**
     * Starts at construction time, so until the first saveLocation the staleness check counts from
     * when the screen was created.
     */
    private var lastLocationTime = System.currentTimeMillis()

    /**
     * Built on first use through the Dagger component; the view module hands this activity in as
     * the list view, so presenter results come back to the show* methods below.
     */
    val presenter: ActivityPresenter by lazy {
        DaggerCommunityComponent.builder()
            .setModelModule(ActivityApiModule(baseActivity))
            .setRepositoryModule(ActivityViewModule(baseActivity))
            .setModule(activityViewModule {
                viewMainList { this@ActivitySelectorActivity }
            })
            .build()
            .getProviderPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding =
                DataBindingUtil.setContentView(this@ActivitySelectorActivity, R.layout.activity_activity_main_list)
        showTitle(R.string.select_activity, true)
        locationStatusLayout.showLoading()
        // Locating starts half a second after create, while the status layout is already showing
        // its loading state.
        runDelayed(Runnable { initLocationAction() }, 500L)
        // Payloads that are not a UserAddressEntity are ignored, so only an address on event 22
        // replaces the current location.
        subscribe(22) {
            (it.payload as? UserAddressEntity)?.run {
                saveLocation(this)
            }
        }
    }

    val locationStatusLayout: EmptyLayout by lazy {
        findViewById(R.id.activity_status_layout) as EmptyLayout
    }

    /**
     * Runs the location request against the status layout, with the hint string it uses when
     * location is unavailable. While it is loading, the toolbar view is disabled and labelled as
     * locating. When it closes, the view is enabled again, and the label changes to the failure
     * text only if it did not succeed. A successful result is converted and saved. Reading
     * optionsView here builds it if the menu has not done so yet.
     */
    val initLocationAction: () -> Unit = {
        locateByWithEmptyLayout(
            locationStatusLayout,
            com.jalnomex.kfx.core.R.string.open_locate_service_to_find_activity,
            createLoading {
                showLoading {
                    optionsView.isEnabled = false
                    optionsMenuTv?.setText(R.string.cp_locating)
                }
                onDismiss { isSuccess, _, _ ->
                    if (!isSuccess) {
                        optionsMenuTv?.setText(R.string.cp_located_failed)
                    }
                    optionsView.isEnabled = true
                }
            }
        ) {
            saveLocation(
                it.toUserAddressEntity()
            )
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Locates again when nothing is stored or the last fix is too old. For example, a restart
        // 6 minutes after the last save gives 360000 > 300000, so it locates again.
        if(presenter.getLocation() == null || System.currentTimeMillis() - lastLocationTime > refreshTime)
            initLocationAction()
    }

    /**
     * Assigned only when optionsView is built; before that, label updates are silently skipped
     * through the safe calls.
     */
    var optionsMenuTv: TextView? = null

    /**
     * A horizontal label plus location icon used as the toolbar action. Clicks are throttled and
     * navigate to the route given here.
     */
    val optionsView: View by lazy {
        UI {
            linearLayout {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                optionsMenuTv = textView {
                    id = R.id.tv_location
                    setTextColor(Color.WHITE)
                    lines = 1
                    gravity = Gravity.CENTER_VERTICAL
                    maxWidth = autoSize(250)
                    textSize = autoSp(32)
                    ellipsize = TextUtils.TruncateAt.END
                }.lparams(wrapContent, autoSize(124)) {
                    marginStart = autoSize(30)
                }
                tintedImageView {
                    setColorFilter(Color.WHITE)
                    setImageResource(R.drawable.ic_location2)
                }.lparams(autoSize(45), autoSize(45)) {
                    marginStart = autoSize(10)
                    marginEnd = autoSize(30)
                }
                throttleFirstClick {
                    ARouter.getInstance().build("/base/search_activity").navigation(this@ActivitySelectorActivity)
                }
                setSelectableBackground(ContextCompat.getColor(baseActivity, R.color.colorPrimary))
            }
        }.view
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The custom view is supplied lazily through addMenu, with the locating string as the item
        // title.
        addMenu(menu, R.string.cp_locating) { optionsView }
        return super.onCreateOptionsMenu(menu)
    }

    private fun saveLocation(location:UserAddressEntity){
        // Shows the most specific non-empty place field, in the order poiName, street, district,
        // city, then province. For example, an empty poiName and a street of "Main St" shows "Main
        // St". Province is used even if it is empty.
        if(!location.poiName.isNullOrEmpty())optionsMenuTv?.text = location.poiName
        else if(!location.street.isNullOrEmpty())optionsMenuTv?.text = location.street
        else if(!location.district.isNullOrEmpty())optionsMenuTv?.text = location.district
        else if(!location.city.isNullOrEmpty())optionsMenuTv?.text = location.city
        else optionsMenuTv?.text = location.province
        presenter.saveLocation(location)
        lastLocationTime = System.currentTimeMillis()
        activityBinding?.activityStatusLayout?.showSuccess()
        // Activity types are requested only while the adapter has no fragments, so later location
        // updates keep the existing tabs instead of rebuilding them.
        if(fragmentAdapter.getCount() == 0)presenter.loadActivityTypes(activityBinding?.activityStatusLayout)
    }

    /**
     * The key indexes the adapter's fragment map; a key with no fragment yields null and the
     * result is dropped.
     */
    override fun showActivityList(
        key: Int,
        data: CommonListEntity<ActivityEntity>
    ) {
        (
            fragmentAdapter.fragments[key] as EditableDBListFragment<ActivityEntity>?
        )?.showListSuccess(
            data
        )
    }

    /**
     * Only isRefresh and the throwable reach the fragment; hasMore is not used here.
     */
    override fun showActivityListField(
        key: Int,
        isRefresh: Boolean,
        hasMore: Boolean,
        throwable: Throwable?
    ) {
        (
            fragmentAdapter.fragments[key] as EditableDBListFragment<ActivityEntity>?
        )?.showListError(
            isRefresh, throwable
        )
    }

    override fun showActivityTypes(
        activityType: Map<String, String>?,
        isSuccess: Boolean,
        throwable: Throwable?
    ) {
        // A null map leaves activityTypes null. isSuccess and throwable are not consulted.
        fragmentAdapter.activityTypes = activityType?.toMutableMap()
        // The adapter is reassigned on every call, and the tabs are rebuilt from the pager each
        // time.
        activityBinding?.viewPager?.run {
            adapter = fragmentAdapter
            activityBinding?.tabLayout?.setupWithViewPager(this)
        }
    }

    val fragmentAdapter: ActivityFragmentAdapter by lazy {
        // The first lambda builds the item adapter for each tab's list; the trailing block adds
        // the divider decoration to that list.
        ActivityFragmentAdapter(baseActivity, presenter, {
            DataBindingAdapter<ActivityEntity>(
                CommunityConstants.MY_GROUP_TYPE,
                R.layout.item_activity_selector
            ).apply {
                setItemClickListener(BaseItemAdapter.ItemClickCallback<ActivityEntity> { _, _, entity ->
                    RxBus.getInstance().postWithPayload(52, entity)
                    baseActivity.finish()
                })
                setOnBindViewHolderListener(DataBindingAdapter.DataBindingListener { holder, position ->
                    (holder.binding as? ActivitySelectorItemBinding)?.run {
                        val entity = items[position]
                        avatar.setAvatarWithSexLabel(entity.userImage, entity.sex.toBoolean())
                        // The distance is recomputed on each bind from the presenter's current
                        // location. Without a location, the distance view is hidden rather than
                        // left showing an old value.
                        val latLng = presenter.getLocation()?.let { LatLng(it.latitude, it.longitude) }
                        if (latLng == null) {
                            distance.visibility = View.GONE
                        } else {
                            distance.visibility = View.VISIBLE
                            // calculateLineDistance gives the straight-line distance in metres as
                            // a float, which is turned into a string before reserveDecimal is
                            // applied.
                            distance.text = getString(R.string.distance_) +
                                    AMapUtils.calculateLineDistance(latLng, LatLng(entity.lat, entity.lon))
                                        .toString().reserveDecimal()
                        }
                    }
                })
            }
        }) {
            val dividerDecoration = HorizontalDividerItemDecoration.Builder(baseActivity)
                .color(Color.WHITE)
                .colorRes(R.color.list_item_divider_color)
                .size(baseActivity.autoDimen(2))
                .marginProvider(object : HorizontalDividerItemDecoration.MarginProvider{
                    // Every non-negative position gets a 30-unit left inset; the right side never
                    // has one.
                    override fun dividerLeftMargin(position: Int, parent: RecyclerView?): Int =
                        if (position >= 0) baseActivity.autoDimen(30) else 0
                    override fun dividerRightMargin(position: Int, parent: RecyclerView?): Int = 0
                }).build()
            withItemDecoration(dividerDecoration)
        }
    }

}
