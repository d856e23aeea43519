/*
 * Builds the home feed: a top bar, two heads above a multi-type feed list, and the presenter that
 * fills them. initData shows the cached feed and then refreshes the banner, theme activities and
 * feed from the network. Pull-to-refresh repeats that refresh, and the adapter's load-more asks
 * for the next page. The presenter answers through the show and remove methods. All feed binders
 * share menuCallback, whose ignore and shield choices come back through removeDynamic and
 * removeDynamicsOf. Like changes redraw a single row, and tips are fetched on every start to light
 * the scan icon.
 */
package com.jalnomex.kfx.base.view.fragment

import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalnomex.kfx.base.BR
import com.jalnomex.kfx.base.R
import com.jalnomex.kfx.base.contract.DaggerRepositoryComponent
import com.jalnomex.kfx.base.contract.HomePageV2Contract
import com.jalnomex.kfx.base.contract.homepageViewModule
import com.jalnomex.kfx.base.databinding.HomepageHeadBinding
import com.jalnomex.kfx.base.databinding.HomepageListHeadBinding
import com.jalnomex.kfx.base.databinding.HomepageV2Binding
import com.jalnomex.kfx.base.databinding.ItemDynamicSomethingNewBinding
import com.jalnomex.kfx.base.di.module.model.DynamicMessageModelModule
import com.jalnomex.kfx.base.di.module.model.GroupListModelModule
import com.jalnomex.kfx.base.presenter.HomePagePresenterV2Impl
import com.jalnomex.kfx.base.view.SearchActivity
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.PATH_NEIGHBOURHOOD_MAIN
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.app.openScanQrCode
import com.jalnomex.kfx.core.di.model.AdModelModule
import com.jalnomex.kfx.core.model.api.ActivityApiModule
import com.jalnomex.kfx.core.model.api.PersonInfoModel
import com.jalnomex.kfx.core.model.entity.CommonAdListEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.util.DialogUtils
import com.jalnomex.kfx.core.util.PreferenceUtils
import com.jalnomex.kfx.core.util.notEmpty
import com.jalnomex.kfx.core.util.subscribe
import com.jalnomex.kfx.core.util.throttleFirstClick
import com.jalnomex.kfx.core.util.toast
import com.jalnomex.kfx.core.view.adapter.DataBindingAdapter
import com.jalnomex.kfx.core.view.adapter.MultiItemAdapter
import com.jalnomex.kfx.core.view.binding.BannerBindingAdapter
import com.jalnomex.kfx.core.view.fragment.BaseDataBindingFragment
import com.jalnomex.kfx.core.view.holder.BindingViewHolder
import rx.functions.Action1

/**
 * 首页：顶部栏（城市、搜索、扫一扫），轮播图和四个入口，主题活动，动态列表（下拉刷新、上拉加载）
 *
 * Each kind of feed item has its binder; an item's menu offers to ignore the item or to shield its
 * user. What the last start showed comes back from the cache first.
 */
@Route(path = "/base/PATH_HOME_FRAGMENT")
class HomePageV2Fragment : BaseDataBindingFragment<HomepageV2Binding>(), HomePageV2Contract.View,
        HomePageV2Contract.ThemeActivityView, HomePageV2Contract.LikeView {

    /**
     * One component wires this fragment in as homepage, theme-activity and like view, and each
     * model gets the host activity as its context; being lazy, it is built on first use.
     */
    val presenter: HomePagePresenterV2Impl by lazy {
        val context = baseActivity
        DaggerRepositoryComponent.builder()
                .setNetworkModule(homepageViewModule {
                    viewHomepage { this@HomePageV2Fragment }
                    viewThemeActivity { this@HomePageV2Fragment }
                    viewLike { this@HomePageV2Fragment }
                })
                .setApiModule(GroupListModelModule(context))
                .setCacheModule(DynamicMessageModelModule(context))
                .setConfigModule(ActivityApiModule(context))
                .setDeviceModule(PersonInfoModel(context))
                .setContextModule(AdModelModule(context))
                .build()
                .getPresenter()
    }

    /** The binders of items that reach their fragment through a factory. */
    inner class ItemListenerFactory {
        /**
         * Exposes this fragment to DynamicItemAttachListener, which is given this factory.
         */
        val fragment: HomePageV2Fragment get() = this@HomePageV2Fragment
    }

    inner class ItemFactory {
        val fragment: HomePageV2Fragment get() = this@HomePageV2Fragment

        /** The clicks of a something-new card besides those its binder sets. */
        inner class ItemActions(val itemClick: (View, DynamicMessageEntity, String) -> Unit) {
            /**
             * Lets the click handlers built below, which receive this ItemActions, reach the
             * factory and through it the fragment.
             */
            val outer: ItemFactory get() = this@ItemFactory

            fun bind(binding: ItemDynamicSomethingNewBinding, entity: DynamicMessageEntity, somethingNew: SomethingNewEntity) {
                // Each handler gets this ItemActions and only the data it opens or acts on.
                binding.itemMenu.setOnClickListener(DynamicItemClickListener(this, entity, somethingNew))
                binding.layoutTop.throttleFirstClick(handler = SomethingNewUserAction(this, somethingNew))
                binding.layoutContent.throttleFirstClick(handler = DynamicDetailAction(this, entity))
                binding.tvContent.throttleFirstClick(handler = SomethingNewDetailAction(this, somethingNew))
                binding.tvPositionDetails.throttleFirstClick(handler = SomethingNewTopicAction(this, somethingNew))
                // A forwarded activity opens the activity, a forwarded post the post.
                binding.layoutForward.throttleFirstClick(handler = if (somethingNew.activityId.isNullOrEmpty())
                    ForwardAction(this, somethingNew, binding) else ActivityAction(this, somethingNew, binding))
                // With no images, the long-press share is not set.
                val images = somethingNew.images.notEmpty()
                if (images.isNotEmpty()) {
                    val share = ShareImageAction(images, this, binding)
                    binding.ivSingleImage.setOnLongClickListener { share(it); true }
                }
                // The like goes through the presenter; this page redraws the row in onLikeChanged.
                binding.layoutLikeBar.throttleFirstClick { presenter.like(entity) }
            }
        }
    }

    /** An item's menu: ignore the item, or shield everything of its user. */
    private val menuCallback: (View, DynamicMessageEntity, String) -> Unit = { _, entity, nickName ->
        val ignore = getString(R.string.ignore_dynamic)
        val shield = getString(R.string.shield_user_dynamic, nickName)
        DialogUtils.createActionSheet(baseActivity, Action1<String> {
            // The picked label is matched by its text against the two labels built above; the
            // shield label has the author's nickname put into shield_user_dynamic.
            when (it) {
                ignore -> presenter.ignore(entity)
                shield -> presenter.shield(entity)
            }
        }, ignore, shield).show()
    }

    /**
     * One instance serves every something-new row; bind sets a row's listeners anew each time it
     * is attached.
     */
    private val itemActions by lazy { ItemFactory().ItemActions(menuCallback) }

    val adapter: MultiItemAdapter<DynamicMessageEntity> by lazy {
        val somethingNewBinder = DynamicItemAttachListener(ItemListenerFactory(), menuCallback)
        // Each config pairs an item type with its row layout and the binder that runs when such a
        // row is attached.
        MultiItemAdapter<DynamicMessageEntity>(
                config(DynamicMessageEntity.TYPE_SUBMIT_DEMAND, R.layout.item_dynamic_publish_demand,
                        PublishDemandBinder(this, menuCallback)),
                config(DynamicMessageEntity.TYPE_BUY_TASK, R.layout.item_dynamic_buy_task,
                        BuyTaskBinder(this, menuCallback)),
                config(DynamicMessageEntity.TYPE_COMPLETE_TASK, R.layout.item_dynamic_task_finish,
                        TaskFinishBinder(this, menuCallback)),
                config(DynamicMessageEntity.TYPE_RECOMMEND_MESSAGE, R.layout.item_dynamic_recommend_user_contract,
                        RecommendUserBinder(ItemFactory())),
                config(DynamicMessageEntity.TYPE_SOMETHING_NEW, R.layout.item_dynamic_something_new,
                        MultiItemAdapter.OnItemAttachListener { holder ->
                            somethingNewBinder.onItemAttached(holder)
                            // The something-new row gets the shared listener first and then this
                            // page's own clicks; the casts rely on only TYPE_SOMETHING_NEW rows
                            // using this layout.
                            val entity = adapter.getItemAt(holder.adapterPosition) as DynamicMessageEntity
                            itemActions.bind(holder.binding as ItemDynamicSomethingNewBinding, entity,
                                    entity.getDynamicEntity<Any>() as SomethingNewEntity)
                        }),
                config(DynamicMessageEntity.TYPE_ACTIVITY, R.layout.item_dynamic_activity,
                        ActivityItemBindListener(this, menuCallback))
        )
    }

    /**
     * Every layout binds its item to the BR.item variable.
     */
    private fun config(type: Int, layout: Int, listener: MultiItemAdapter.OnItemAttachListener) =
            MultiItemAdapter.ItemTypeConfig(type, BR.item, layout).apply { attachListener = listener }

    private var headBinding: HomepageHeadBinding? = null

    private val themeAdapter = DataBindingAdapter<CommonAdListEntity.AdEntity>(BR.item, R.layout.item_homepage_theme_activity)

    override fun getLayoutId(): Int = R.layout.fragment_homepage_v2

    override fun initViews(binding: HomepageV2Binding?) {
        binding ?: return
        val topBar = binding.layoutHomepageTopbar
        // The saved city comes first; when it is empty the last location's city is used, and with
        // no location the text stays empty.
        topBar.cityText.text = PreferenceUtils.getString2(baseActivity, "kfx", "SP_KEY_LOCATION")
                .ifEmpty { getUserService()?.location?.city ?: "" }
        topBar.btnArea.throttleFirstClick {
            ARouter.getInstance().build("/base/city_picker").navigation(baseActivity)
        }
        topBar.searchBar.throttleFirstClick { SearchActivity.startSearch(baseActivity) }
        topBar.topbarIcon.throttleFirstClick { baseActivity.openScanQrCode() }

        val inflater = LayoutInflater.from(baseActivity)
        val list = binding.layoutDefaultSwipe
        // The heads are inflated into the list, which needs its layout manager for that.
        list.recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        // Inflated against the list so they get its layout params, but not attached: the adapter
        // adds them as headers below.
        headBinding = HomepageHeadBinding.inflate(inflater, list.recyclerView, false).apply {
            menuItemOne.throttleFirstClick { ARouter.getInstance().build(PATH_NEIGHBOURHOOD_MAIN).navigation(baseActivity) }
            menuItemTwo.throttleFirstClick { AppNavigator.startSomethingNewList(baseActivity) }
            menuItemThree.throttleFirstClick { AppNavigator.startActivityList(baseActivity) }
        }
        val themeBinding = HomepageListHeadBinding.inflate(inflater, list.recyclerView, false)
        themeBinding.themeList.layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
        themeBinding.themeList.adapter = themeAdapter
        themeAdapter.setItemClickListener(object : DataBindingAdapter.DataBindingListener {
            override fun onBind(viewHolder: BindingViewHolder, position: Int) {
                val ad = themeAdapter.items[position]
                // Each bind sets the click for the ad now at that position; an ad without clickUrl
                // does nothing when tapped.
                viewHolder.binding.root.throttleFirstClick {
                    if (!ad.clickUrl.isNullOrEmpty()) AppNavigator.openUrl(baseActivity, "", ad.clickUrl, true, false)
                }
            }
        })
        // The heads appear in the order they are added: banner and entries first, then the theme
        // activities.
        adapter.addHeaderView(headBinding!!.root)
        adapter.addHeaderView(themeBinding.root)
        // Paging is driven by the adapter's load-more, so the swipe layout's own load-more is
        // turned off below.
        adapter.setOnLoadMoreListener { presenter.loadMore() }

        list.recyclerView.adapter = adapter
        list.swipeLayout.setRefreshEnabled(true)
        list.swipeLayout.setLoadMoreEnabled(false)
        list.swipeLayout.setOnRefreshListener { refresh() }
    }

    /**
     * The cached feed shows first, then a full refresh brings the page from the network.
     */
    override fun initData() {
        presenter.loadCache()
        refresh()
    }

    override fun onLifeCircleStart() {
        // 3: the city picked in the city picker.
        subscribe(3) { event ->
            (event.payload as? String)?.let { binding?.layoutHomepageTopbar?.cityText?.text = it }
        }
    }

    /** The tips are asked again on every start, so the badge is current on return. */
    override fun onStart() {
        super.onStart()
        presenter.getTips()
    }

    private fun refresh() {
        presenter.getBanner()
        presenter.getThemeActivities()
        // Runs together with the banner and theme calls, so pull-to-refresh reloads the whole
        // page.
        presenter.refresh(null)
    }

    override fun showBanner(ads: List<CommonAdListEntity.AdEntity>) {
        headBinding?.let {
            // Before initViews the head does not exist, and the banner is dropped.
            BannerBindingAdapter.setBannerData(it.banner, CommonAdListEntity().apply { list = ads })
        }
    }

    override fun showThemeActivities(ads: List<CommonAdListEntity.AdEntity>) {
        themeAdapter.setNewData(ads)
    }

    override fun showTips(tips: Map<String, String>) {
        // An absent or non-numeric count reads as 0; e.g. "count" = "3" lights the icon, while "0"
        // or "abc" leaves it off.
        binding?.layoutHomepageTopbar?.topbarIcon?.isActivated = (tips["count"]?.toIntOrNull() ?: 0) > 0
    }

    /** Items of kinds this page can't show are left out. */
    override fun showDynamicList(entity: CommonListEntity<DynamicMessageEntity>) {
        // Both the success and the error path stop the refresh spinner first.
        binding?.layoutDefaultSwipe?.swipeLayout?.stopRefreshing()
        val items = entity.list.orEmpty().filter {
            // Keeps types from the first to the last feed constant, inclusive, and drops items
            // with no payload, which the binders read.
            it.itemType in DynamicMessageEntity.TYPE_SUBMIT_DEMAND..DynamicMessageEntity.TYPE_ACTIVITY
                    && it.getDynamicEntity<Any>() != null
        }
        // A refresh page replaces the list; any other page is appended.
        if (entity.pageInfo.isRefresh()) {
            adapter.setNewData(items)
        } else {
            adapter.addData(items)
        }
        // hasMore keeps load-more open; otherwise the list shows its end and stops asking.
        if (entity.pageInfo.hasMore()) adapter.loadMoreComplete() else adapter.loadMoreEnd()
    }

    override fun showDynamicListError(throwable: Throwable) {
        binding?.layoutDefaultSwipe?.swipeLayout?.stopRefreshing()
        adapter.loadMoreFail()
        toast(throwable.message)
    }

    override fun removeDynamic(entity: DynamicMessageEntity) {
        // Matched by concatId rather than by reference, so a copy of the item still finds its row.
        val index = adapter.items.indexOfFirst { it.concatId == entity.concatId }
        if (index >= 0) adapter.remove(index)
    }

    override fun removeDynamicsOf(userId: String) {
        // Rebuilds the list without every item whose author, as userIdOf reads it, is userId.
        adapter.setNewData(adapter.items.filter { HomePagePresenterV2Impl.userIdOf(it) != userId })
    }

    override fun showError(throwable: Throwable) {
        toast(throwable.message)
    }

    override fun onLikeChanged(entity: DynamicMessageEntity) {
        val index = adapter.items.indexOf(entity)
        // Adapter positions count the heads first, so feed item 0 is row 2 when both heads are
        // present.
        if (index >= 0) adapter.notifyItemChanged(index + adapter.headerLayoutCount)
    }
}
