/*
 * Drives the home screen: banner and theme ads, notification badges, the paged feed, and the
 * actions on a feed item. Ads and the first feed page are written to CacheModel under URL_BANNER
 * or URL_FEED, with the same parameters loadCache reads, so loadCache can render the last answers
 * before getBanner, getThemeActivities and refresh return. Paging keeps currentPage, updated only
 * when a page arrives: refresh asks for page 1 and loadMore for the page after the last one shown.
 * The actions on a feed item are chosen by the runtime type of its content.
 */
package com.jalnomex.kfx.base.presenter

import com.jalnomex.kfx.base.contract.HomePageV2Contract
import com.jalnomex.kfx.core.app.ActivityManager
import com.jalnomex.kfx.core.app.AppNavigator
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.app.getUserService
import com.jalnomex.kfx.core.app.openActivityDetail
import com.jalnomex.kfx.core.app.openSomethingNewDetail
import com.jalnomex.kfx.core.config.AppConfig
import com.jalnomex.kfx.core.di.model.NotificationModelModule
import com.jalnomex.kfx.core.model.api.ActivityModel
import com.jalnomex.kfx.core.model.api.AdApi
import com.jalnomex.kfx.core.model.api.CacheModel
import com.jalnomex.kfx.core.model.api.DynamicMessageStore
import com.jalnomex.kfx.core.model.api.GroupStore
import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CommonAdListEntity
import com.jalnomex.kfx.core.model.entity.CompositeTaskDynamicEntity
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.model.entity.UserContractEntity
import com.jalnomex.kfx.core.model.event.SomethingNewModel
import com.jalnomex.kfx.core.model.impl.CacheModelImpl
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.bindView
import com.jalnomex.kfx.core.util.getJsonStr
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import com.jalnomex.kfx.core.util.withProgress
import javax.inject.Inject

/**
 * 首页：轮播图（place "home"）、主题活动（place "theme"）、红点提示、动态分页，以及点赞、忽略、屏蔽、转发
 *
 * The banner, the theme activities and the first page of the feed are kept in the request cache
 * (CacheModel) when they arrive, so the next start shows them before the network answers.
 */
class HomePagePresenterV2Impl @Inject constructor(
        private val view: HomePageV2Contract.View,
        private val themeActivityView: HomePageV2Contract.ThemeActivityView,
        private val likeView: HomePageV2Contract.LikeView,
        private val groupStore: GroupStore,
        private val dynamicMessageStore: DynamicMessageStore,
        private val activityModel: ActivityModel,
        private val somethingNewModel: SomethingNewModel,
        private val adApi: AdApi
) : BasePresenter(), HomePageV2Contract.Presenter {

    companion object {
        /**
         * The place is both the getCommonAds argument and part of the cache key, so each place's
         * ads are cached apart.
         */
        const val PLACE_BANNER = "home"
        const val PLACE_THEME = "theme"
        /**
         * Used here only as cache keys; the requests themselves go through adApi and
         * dynamicMessageStore.
         */
        const val URL_BANNER = "system/getAppBanner"
        const val URL_FEED = "llhomePage/HomeDynamisPage"

        /** The user whose item it is, by the item's kind. */
        fun userIdOf(entity: DynamicMessageEntity): String? = when (val content = entity.getDynamicEntity<Any>()) {
            is CompositeTaskDynamicEntity -> content.userId
            is UserContractEntity -> content.userId
            is SomethingNewEntity -> content.userId
            is ActivityEntity -> content.userId
            else -> null
        }
    }

    /**
     * Built on first use with the application, and shared by loadCache and every write-back.
     */
    private val cacheModel: CacheModel by lazy { CacheModelImpl(getApplication()) }

    private val pageSize = AppConfig.DEFAULT_PAGE_SIZE

    /**
     * Last feed page shown; loadMore asks for currentPage + 1.
     */
    private var currentPage = 1

    override fun loadCache() {
        // A missing cache entry or a null list shows nothing and leaves whatever the view already
        // has.
        cachedAds(PLACE_BANNER).subscribe({ it?.list?.let { ads -> view.showBanner(ads) } }, QuietErrorHandler)
        cachedAds(PLACE_THEME).subscribe({ it?.list?.let { ads -> themeActivityView.showThemeActivities(ads) } }, QuietErrorHandler)
        // Only page 1 is ever cached, under pageNumber "1" as text, matching the write in
        // requestPage.
        cacheModel.getCache(URL_FEED, mapOf("pageNumber" to "1"))
                .map(DynamicMessageListParser)
                .applySchedulers()
                .bindView(view)
                .subscribe({
                    // A cached page lacking its list or its page info is skipped rather than shown
                    // half-filled.
                    if (it.list != null && it.pageInfo != null) view.showDynamicList(it)
                }, QuietErrorHandler)
    }

    /** The ads kept in the cache for the place. */
    private fun cachedAds(place: String) =
            cacheModel.getCache(URL_BANNER, mapOf("place" to place)).map(AdListParser).applySchedulers().bindView(view)

    /** The ads of the place from the server, kept in the cache as they come. */
    private fun ads(place: String) =
            adApi.getCommonAds(place, UserSession.getAccessToken())
                    .doOnNext { cacheModel.cacheRequest(URL_BANNER, mapOf("place" to place), it.getJsonStr()) }
                    .applySchedulers()
                    .bindView(view)

    override fun getBanner() {
        // A null list becomes empty, which clears the banner. Errors are shown to the user, unlike
        // the theme errors below.
        ads(PLACE_BANNER).subscribe({ view.showBanner(it.list ?: emptyList<CommonAdListEntity.AdEntity>()) }, { view.showError(it) })
    }

    override fun getThemeActivities() {
        // Errors are swallowed here, so a failed theme request leaves the cached activities on
        // screen.
        ads(PLACE_THEME).subscribe({ themeActivityView.showThemeActivities(it.list ?: emptyList()) }, QuietErrorHandler)
    }

    /** Each count is kept under its key as a badge counter; the view is told of them all. Without a session there are none. */
    override fun getTips() {
        // A null or empty token means no request at all.
        if (UserSession.getAccessToken().isNullOrEmpty()) return
        NotificationModelModule(getApplication()).provideNotificationModel()
                .getNotificationNumber()
                .bindView(view)
                .subscribe({ tips ->
                    tips.forEach { (key, value) -> value.toIntOrNull()?.let { getUserService()?.setCount(key, it) } }
                    // showTips receives the whole map, including values that toIntOrNull skipped
                    // for the badges above.
                    view.showTips(tips)
                }, QuietErrorHandler)
    }

    override fun refresh(onProgressListener: OnProgressListener?) {
        // A refresh restarts at page 1, which also rewrites the cached first page.
        requestPage(1, onProgressListener)
    }

    override fun loadMore() {
        // Loading more runs without a progress listener.
        requestPage(currentPage + 1, null)
    }

    private fun requestPage(page: Int, onProgressListener: OnProgressListener?) {
        dynamicMessageStore.getMessagePage(page, pageSize, UserSession.getAccessToken())
                .doOnNext {
                    // Kept before any item is read, while each item holds only its raw data.
                    if (page == 1) cacheModel.cacheRequest(URL_FEED, mapOf("pageNumber" to "1"), it.getJsonStr())
                }
                .applySchedulers()
                .bindView(view)
                .withProgress(onProgressListener)
                .subscribe({
                    // Set only on success. For example, with currentPage 2, a failed request for
                    // page 3 leaves it at 2, so the next loadMore asks for page 3 again.
                    currentPage = page
                    view.showDynamicList(it)
                }, { view.showDynamicListError(it) })
    }

    /**
     * Likes (or takes back the like of) something new or an activity; the count and the flag of
     * the item follow the answer ("1" liked).
     */
    override fun like(entity: DynamicMessageEntity) {
        val content = entity.getDynamicEntity<Any>()
        // Only SomethingNewEntity and ActivityEntity can be liked; any other kind returns before a
        // request is made.
        val request = when (content) {
            is SomethingNewEntity -> somethingNewModel.like(content.id)
                    .doOnNext(SomethingNewLikeUpdater<String>(content))
            is ActivityEntity -> activityModel.likeActivity(content.id)
                    .doOnNext(ActivityLikeUpdater<String>(content))
            else -> return
        }
        // Any answer other than "1" becomes "". onLikeChanged receives only the entity, whose
        // count and flag the updaters have already changed.
        request.map { if (it == "1") it else "" }
                .bindView(view)
                .subscribe({ likeView.onLikeChanged(entity) }, { view.showError(it) })
    }

    override fun ignore(entity: DynamicMessageEntity) {
        // The item is stored through the store, and the item the store answers with is what the
        // view removes.
        dynamicMessageStore.saveMessage(entity, UserSession.getAccessToken())
                .applySchedulers()
                .bindView(view)
                .subscribe({ view.removeDynamic(it) }, { view.showError(it) })
    }

    override fun shield(entity: DynamicMessageEntity) {
        // Shielding needs the item's user. For kinds userIdOf does not know, nothing is sent.
        val userId = userIdOf(entity) ?: return
        // After the deletion, every item by that user leaves the view, not only this one.
        dynamicMessageStore.deleteMessage(entity, UserSession.getAccessToken())
                .applySchedulers()
                .bindView(view)
                .subscribe({ view.removeDynamicsOf(userId) }, { view.showError(it) })
    }

    override fun openActivity(entity: DynamicMessageEntity) {
        // Without a current activity there is nothing to start from. Kinds other than
        // SomethingNewEntity and ActivityEntity open nothing.
        val context = ActivityManager.instance.currentActivity ?: return
        when (val content = entity.getDynamicEntity<Any>()) {
            is SomethingNewEntity -> AppNavigator.startForwardSomethingNew(context, content)
            is ActivityEntity -> AppNavigator.startForwardActivity(context, content)
        }
    }

    override fun openDetail(entity: DynamicMessageEntity) {
        // As with openActivity, nothing opens without a current activity or for a kind not matched
        // below.
        val context = ActivityManager.instance.currentActivity ?: return
        when (val content = entity.getDynamicEntity<Any>()) {
            is CompositeTaskDynamicEntity -> AppNavigator.openRequireDetail(context, content.requireId, content.userId)
            is UserContractEntity -> AppNavigator.openUserContract(context, content)
            is SomethingNewEntity -> context.openSomethingNewDetail(content.id)
            is ActivityEntity -> context.openActivityDetail(content.id)
        }
    }
}
