package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.DemandEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 小区详情: the neighbourhood's info (head of the page) and its three tabs, 新鲜事, 需求 and 活动.
 */
interface NeighbourhoodDetailContract {

    /**
     * 小区信息
     */
    interface InfoView {
        fun showNeighbourhoodInfo(entity: NeighboursEntity)

        fun showNeighbourhoodInfoFail(throwable: Throwable)

        /**
         * The current user left the neighbourhood (or a member was removed).
         */
        fun deleteMemberSuccess(message: String)

        fun deleteMemberFail(throwable: Throwable)
    }

    /**
     * The neighbourhood's people; the 新鲜事 tab takes it along with its list.
     */
    interface MemberView

    /**
     * 小区的新鲜事
     */
    interface SomethingNewListView {
        fun getNeighborhoodPageSomethSuccess(entityList: CommonListEntity<SomethingNewEntity>)

        fun getNeighborhoodPageSomethFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable?)

        fun showLikeSomethingNew(isSuccess: Boolean, somethingNewEntity: SomethingNewEntity, throwable: Throwable? = null)
    }

    /**
     * 小区的需求
     */
    interface DemanndListView {
        fun getNeighborhoodPageRequireSuccess(entityList: CommonListEntity<DemandEntity>)

        fun getNeighborhoodPageRequireFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable?)
    }

    /**
     * 小区的活动
     */
    interface ActivityListView {
        fun getNeighborhoodPageActivitySuccess(entityList: CommonListEntity<ActivityEntity>)

        fun getNeighborhoodPageActivityFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable?)
    }

    interface Presenter {
        /**
         * 小区详情
         */
        fun getNeighbourhoodInfo(neighbourhoodId: String, onProgressListener: OnProgressListener? = null)

        /**
         * Uploads the picked image, then sets it as the background ([isBackground]) or adds it to
         * the neighbourhood's images.
         */
        fun uploadImage(entity: NeighboursEntity, path: String, isBackground: Boolean, onProgressListener: OnProgressListener? = null)

        /**
         * Removes [userId] from the neighbourhood; the current user's own id means leaving it.
         */
        fun deleteMember(neighbourhoodId: String, userId: String, onProgressListener: OnProgressListener? = null)

        fun getNeighborhoodPageSometh(neighbourhoodId: String, page: Int, pageSize: Int, onProgressListener: OnProgressListener? = null)

        fun getNeighborhoodPageRequire(neighbourhoodId: String, page: Int, pageSize: Int, onProgressListener: OnProgressListener? = null)

        fun getNeighborhoodPageActivity(neighbourhoodId: String, page: Int, pageSize: Int, onProgressListener: OnProgressListener? = null)

        /**
         * 点赞 (toggle) a post of the neighbourhood
         */
        fun like(entity: SomethingNewEntity)
    }
}
