/*
 * Shows one member's demand list in the shared swipe-list layout, with refresh, load-more and
 * auto-loading all switched off. The presenter is built lazily from the community component, with
 * models bound to the host activity and this fragment registered as its demand-list view. initData
 * reads the member id from the arguments and asks the presenter to load, and the presenter answers
 * through showPersonalDemandList or showPersonalDemandListFailed. On success the adapter is
 * filled, and the member's location and access time are written into a header text view owned by
 * the host activity.
 */
package com.jalnomex.kfx.community.view

import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView
import com.jalnomex.kfx.community.CommunityConstants.MY_GROUP_TYPE
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.CommunityComponentImpl
import com.jalnomex.kfx.community.contract.PersonMainPageContract
import com.jalnomex.kfx.community.contract.personInfoViewModel
import com.jalnomex.kfx.community.databinding.PersonDynamicItemBinding
import com.jalnomex.kfx.community.di.module.model.DemandModelModule
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.EXTRA_USER_ID
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.di.model.FriendModelModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.StringUtils2
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.formatFriendlyTimeFromString
import com.jalnomex.kfx.core.util.formatTimeString
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.binding.ImageBindingAdapter
import com.jalnomex.kfx.core.view.binding.ListBindingAdapters
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.widget.autolayout.AutoLinearLayout
import com.jalnomex.kfx.core.widget.swipetoload.OnRefreshListener

class DemandListFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(), PersonMainPageContract.DemandListView {

    private var adapter: DataBindingAdapter<DemandEntity>? = null

    /**
     * Built on first use, which initData triggers; registering this fragment as the demand-list
     * view is how presenter results reach the show methods below.
     */
    val presenter: PersonMainPageContract.Presenter by lazy {
        CommunityComponentImpl.builder()
                .setAccountModelModule(AccountModelModule(baseActivity))
                .setFriendModelModule(FriendModelModule(baseActivity))
                .setDemandModelModule(DemandModelModule(baseActivity))
                .setPersonInfoModel(PersonInfoModel(baseActivity))
                .setAppModule(personInfoViewModel {
                    viewDemandList { this@DemandListFragment }
                })
                .build().getPresenter()
    }

    init {
        fragmentTag = StringUtils.getString(R.string.person_demand_list)
    }

    override fun initData() {
        super.initData()
        // EXTRA_USER_ID is read again for the empty hint and for retry, so the fragment must be
        // created with arguments that carry it.
        val memberId = arguments.getString(EXTRA_USER_ID)
        presenter.loadDemandList(memberId)
    }

    override fun getLayoutId() = R.layout.layout_default_swipe

    override fun initViews(binding: LayoutDefaultSwipeBinding?) {
        this.binding?.setRefreshEnabled(false)
        this.binding?.setLoadMoreEnabled(false)
        this.binding?.setAutoLoadingMore(false)
        this.binding?.setOnRefreshListener(RefreshListener)
        this.binding?.setLayoutManager(LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false))
        this.binding.setDividerHeight(24)
        // Runs for each bound row: imageList is split on commas into the images list, so "a,b"
        // gives two entries and a null imageList gives none.
        adapter = DataBindingAdapter(MY_GROUP_TYPE, R.layout.item_person_dynamic) { holder, position ->
            val itemBinding = holder.binding as PersonDynamicItemBinding
            val item = adapter?.getItemAt(position)
            val images = ArrayList<String>()
            item?.imageList?.let{
                images.addAll(it.split(","))
            }
            // The photo grid is shown only for two or more images; with one image the grid is
            // hidden and that image goes to the avatar view instead.
            when(images.size){
                0 -> itemBinding.ninePhotoLayout.visibility = View.GONE
                1 -> {
                    itemBinding.ninePhotoLayout.visibility = View.GONE
                    ImageBindingAdapter.setCircleImage(itemBinding.avatar, images[0])
                }
                else -> {
                    itemBinding.ninePhotoLayout.visibility = View.VISIBLE
                    itemBinding.ninePhotoLayout.setData(images)
                }
            }
            itemBinding.timeText.text = formatFriendlyTimeFromString(item?.createTime)
        }

        // Opens the clicked demand's detail, passing the signed-in user's id rather than the id of
        // the member being viewed.
        adapter?.setItemClickListener { _, _, data ->
            AppNavigator.startRequireDetail(baseActivity, data.id, UserSession.getUserId())
        }
        this.binding.setAdapter(adapter)

        // 列表为空时的提示
        this.binding.emptyLayout.setTopDistance(68)
        this.binding.emptyLayout.emptyLayout = R.layout.layout_empty_smaller_icon
        this.binding.emptyLayout.defaultEmptyIconResource = R.drawable.empty_homepage_something
        // The hint depends on whose page this is: homepage_commend_new when the signed-in user is
        // viewing their own list, homepage_commend otherwise.
        if (UserSession.getUserId() == arguments.getString(EXTRA_USER_ID)) {
            this.binding.emptyLayout.defaultEmptyHint = getString(R.string.homepage_commend_new)
        } else {
            this.binding.emptyLayout.defaultEmptyHint = getString(R.string.homepage_commend)
        }
    }

    override fun showPersonalDemandList(list: CommonListEntity<DemandEntity>) {
        // Hands the entity to the shared helper, which fills the adapter and updates the swipe
        // layout's state.
        ListBindingAdapters.updateListFromEntity(binding.swipeToLoadLayout, adapter, list)
        // Location and access time come from the list entity's jsonMap, not from the items, and a
        // missing key becomes an empty string.
        var city = list.jsonMap["city"] as String? ?: ""
        val district = list.jsonMap["district"] as String? ?: ""
        // Joins the two parts: "A" and "B" give "A-B", "A" and "" give "A", and equal values keep
        // only the city.
        if (district != city) city = if (city.isEmpty() || district.isEmpty()) city + district else "$city-$district"
        var time = (list.jsonMap["accessTime"] as String?)?.formatTimeString()

        (baseActivity as FragmentActivity).findViewById<AutoLinearLayout>(R.id.head_content)
                .findViewById<TextView>(R.id.tv_other_message).text = if (StringUtils2.isNotEmpty(city)) "$city    ${time ?: ""}" else time
    }

    override fun showPersonalDemandListFailed(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable) {
        // The retry reloads the same member with the same isRefresh flag that the failed call had.
        ListBindingAdapters.showLoadErrorWithRetry(binding.swipeToLoadLayout, isRefresh, hasMore, throwable, Runnable {
            val memberId = arguments.getString(EXTRA_USER_ID)
            presenter.loadDemandList(memberId, isRefresh)
        })
    }

    object RefreshListener : OnRefreshListener {
        // 不需要刷新操作
        override fun onRefresh() {}
    }
}
