/*
 * Declares the paged member list and the removal of a member. Each of the presenter's two calls
 * answers through the matching success and fail callbacks on View.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.CommonListEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 * 小区成员: the member list with the neighbourhood's counters, and a manager removing a member.
 */
interface NeighbourhoodMemberContract {

    interface View {
        fun getNeighbourhoodMemberListSuccess(entityList: CommonListEntity<NeighboursEntity>)

        /**
         * throwable may be null here, unlike in deleteMnmberFail.
         */
        fun getNeighbourhoodMemberListFail(isRefresh: Boolean, hasMore: Boolean, throwable: Throwable?)

        /**
         * Removal success carries only a message; the view gets no removed entity.
         */
        fun deleteMemberSuccess(message: String)

        fun deleteMnmberFail(throwable: Throwable)
    }

    interface Presenter {
        fun getNeighbourhoodMemberList(neighbourhoodId: String, page: Int, pageSize: Int, onProgressListener: OnProgressListener? = null)

        fun deleteMember(neighbourhoodId: String, userId: String, onProgressListener: OnProgressListener? = null)
    }
}
