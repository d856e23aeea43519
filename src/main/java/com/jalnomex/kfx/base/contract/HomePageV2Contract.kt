package com.jalnomex.kfx.base.contract

import com.jalnomex.kfx.core.model.entity.CommonAdListEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DynamicMessageEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 首页：轮播图、主题活动、红点提示和动态（可点赞、忽略、屏蔽）
 */
interface HomePageV2Contract {

    interface Presenter {

        /** Shows what the last start kept (banner, theme activities, first page of the feed). */
        fun loadCache()

        fun getBanner()

        fun getThemeActivities()

        /** The red marks (unread counts); they are kept as the badge counters. */
        fun getTips()

        /** The first page of the feed. */
        fun refresh(onProgressListener: OnProgressListener?)

        /** The page after the last one shown. */
        fun loadMore()

        fun like(entity: DynamicMessageEntity)

        /** Hides this item from my feed. */
        fun ignore(entity: DynamicMessageEntity)

        /** Hides everything of the item's user from my feed. */
        fun shield(entity: DynamicMessageEntity)

        /** Forwards the item: something new or an activity, as a new post of mine. */
        fun openActivity(entity: DynamicMessageEntity)

        /** Opens the item's own page. */
        fun openDetail(entity: DynamicMessageEntity)
    }

    /** The feed. */
    interface View {

        fun showBanner(ads: List<CommonAdListEntity.AdEntity>)

        fun showTips(tips: Map<String, String>)

        /** A page of the feed; the page number says whether it replaces the list or follows it. */
        fun showDynamicList(entity: CommonListEntity<DynamicMessageEntity>)

        fun showDynamicListError(throwable: Throwable)

        /** Takes an ignored item out of the list. */
        fun removeDynamic(entity: DynamicMessageEntity)

        /** Takes every item of a shielded user out of the list. */
        fun removeDynamicsOf(userId: String)

        fun showError(throwable: Throwable)
    }

    /** The theme activities under the banner. */
    interface ThemeActivityView {

        fun showThemeActivities(ads: List<CommonAdListEntity.AdEntity>)
    }

    /** An item whose like changed. */
    interface LikeView {

        fun onLikeChanged(entity: DynamicMessageEntity)
    }
}
