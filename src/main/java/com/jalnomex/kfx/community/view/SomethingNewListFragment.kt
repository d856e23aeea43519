/*
 * Shows one user's "something new" posts in a vertical list with pull-to-refresh and load-more
 * both turned off. A lazily built presenter loads the list for the user id taken from the
 * arguments and hands the result back to showSomethingNewList, which fills the adapter. A like tap
 * on a row goes to the presenter, and the result comes back through showLikeSomethingNew to update
 * that row alone. Row clicks open a detail screen, and a bus subscription reloads the whole list
 * when a matching event arrives.
 */
package com.jalnomex.kfx.community.view

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.amap.api.maps.model.LatLng
import com.jalnomex.kfx.community.CommunityConstants
import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.CommunityComponentImpl
import com.jalnomex.kfx.community.contract.PersonMainPageContract
import com.jalnomex.kfx.community.contract.personInfoViewModel
import com.jalnomex.kfx.community.databinding.ItemSomethingNewBinding
import com.jalnomex.kfx.community.di.module.model.DemandModelModule
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.app.openSomethingNewDetail
import com.jalnomex.kfx.core.view.activity.BaseAppCompatActivity
import com.jalnomex.kfx.core.databinding.LayoutDefaultSwipeBinding
import com.jalnomex.kfx.core.di.model.AccountModelModule
import com.jalnomex.kfx.core.di.model.FriendModelModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.util.StringUtils
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.BaseItemAdapter
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import com.jalnomex.kfx.core.view.binding.updateListFromEntity
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment

class SomethingNewListFragment : BaseDataBindingFragment<LayoutDefaultSwipeBinding>(), PersonMainPageContract.SomethingListView, PersonMainPageContract.LikeView {

    /**
     * Built on first access, so baseActivity must already be available then; in this class that
     * first access is the load in initData or a like tap.
     */
    val presenter: PersonMainPageContract.Presenter by lazy {
        CommunityComponentImpl.builder()
                .setAccountModelModule(AccountModelModule(baseActivity))
                .setFriendModelModule(FriendModelModule(baseActivity))
                .setDemandModelModule(DemandModelModule(baseActivity))
                .setPersonInfoModel(PersonInfoModel(baseActivity))
                .setAppModule(personInfoViewModel {
                    // Both view providers return this fragment, so the presenter reports list
                    // results and like results back to the callbacks below.
                    viewSomethingList { this@SomethingNewListFragment }
                    viewLick { this@SomethingNewListFragment }
                })
                .build()
                .getPresenter()
    }
    /**
     * Read lazily from the arguments; the fragment must be created with this key set before
     * initData or initViews runs.
     */
    val userId: String by lazy {
        arguments.getString("EXTRA_USER_ID")
    }
    private var adapter: DataBindingAdapter<SomethingNewEntity>? = null

    init {
        // Runs at construction, before any view exists, so the tag is set however the fragment is
        // later attached.
        setFragmentTag(StringUtils.getString(R.string.something_new_list))
    }

    override fun getLayoutId() = R.layout.layout_default_swipe

    override fun initData() {
        super.initData()
        // Always asks for the first page, with both arguments fixed, and never asks for a later
        // one because load-more is disabled.
        presenter.loadSomethingNewList(userId, 1, 5000)
    }

    override fun initViews(binding: LayoutDefaultSwipeBinding?) {
        this.binding?.refreshEnabled = false
        this.binding?.loadMoreEnabled = false
        this.binding?.autoLoadingMore = false
        this.binding?.layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
        this.binding.dividerHeight = 0
        adapter = DataBindingAdapter(CommunityConstants.MY_GROUP_TYPE, R.layout.item_something_new, object : DataBindingAdapter.DataBindingListener {
            override fun onBind(holder: BindingViewHolder, position: Int) {
                // The cast holds because the adapter is built with R.layout.item_something_new as
                // its item layout.
                val itemBinding = holder.binding as ItemSomethingNewBinding
                val entity = adapter?.getItemAt(position)
                (baseActivity as BaseAppCompatActivity).bindSomethingNewItemUi(itemBinding, entity!!, getUserService()?.location?.let { LatLng(it.latitude, it.longitude) }, {
                    presenter.likeSomethingNew(entity)
                })
                // Set after bindSomethingNewItemUi, so it overrides whatever enabled state that
                // call gave the action view.
                itemBinding.actionView.isEnabled = false
            }
        })
        adapter?.itemClickListener = object : BaseItemAdapter.ItemClickCallback<SomethingNewEntity> {
            override fun onItemClick(view: View, position: Int, entity: SomethingNewEntity) {
                // component1() is the entity's first constructor property, which is what the
                // detail screen is opened with.
                baseActivity.openSomethingNewDetail(entity.component1())
            }
        }
        this.binding.adapter = adapter
        // Any event on this subscription whose payload is a SomethingNewEntity reruns initData,
        // which reloads page one.
        subscribe(53) {
            if (it.payload is SomethingNewEntity) {
                initData()
            }
        }
        this.binding.emptyLayout.setTopDistance(68)
        // The signed-in user viewing their own page gets an empty layout whose retry action opens
        // the post screen, while other users get a static icon and hint.
        if (UserSession.getUserId() == userId) {
            this.binding.emptyLayout.emptyLayout = R.layout.layout_homepage_something_empty
            this.binding.emptyLayout.setOnRetryClickListener(View.OnClickListener {
                AppNavigator.startPostSomethingNew(baseActivity)
            })
        } else {
            this.binding.emptyLayout.emptyLayout = R.layout.layout_empty_smaller_icon
            this.binding.emptyLayout.defaultEmptyIconResource = R.drawable.empty_homepage_something
            this.binding.emptyLayout.defaultEmptyHint = getString(R.string.homepage_no_something)
        }
    }

    override fun showSomethingNewList(data: CommonListEntity<SomethingNewEntity>) {
        // The list result and the adapter go to the shared helper together with the swipe layout.
        updateListFromEntity(binding.swipeLayout, adapter, data)
    }

    override fun showSomethingNewListField(page: Int, isRefresh: Boolean, hasMore: Boolean, e: Throwable) {
    }

    /**
     * On success only the returned entity is refreshed in the adapter; on failure the throwable's
     * message is toasted, and that message may be null.
     */
    override fun showLikeSomethingNew(isSuccess: Boolean, somethingNewEntity: SomethingNewEntity, throwable: Throwable?) {
        if (isSuccess)
            adapter!!.refreshItem(somethingNewEntity)
        else
            toast(throwable?.message)
    }
}
