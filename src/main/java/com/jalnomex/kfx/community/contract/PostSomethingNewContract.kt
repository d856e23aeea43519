/*
 * Declares the publish, forward and detail-loading requests a presenter accepts and the result
 * callbacks its view receives. Each View callback pairs an isSuccess flag with a nullable payload
 * and a throwable that defaults to null, so success reports may leave it out.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.ActivityEntity
import com.jalnomex.kfx.core.model.entity.NeighboursEntity
import com.jalnomex.kfx.core.model.entity.SomethingNewEntity
import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface PostSomethingNewContract {

    interface View {
        fun showPostSomethingNewResult(isSuccess: Boolean, throwable: Throwable? = null)

        fun showForwardSomethingNewResult(isSuccess: Boolean, throwable: Throwable? = null)

        fun showSomethingNewDetail(
            isSuccess: Boolean,
            somethingNewEntity: SomethingNewEntity?,
            throwable: Throwable? = null
        )

        /**
         * 显示活动详情信息
         */
        fun showActivityDetail(
            isSuccess: Boolean,
            activityEntity: ActivityEntity?,
            throwable: Throwable? = null
        )

    }

    interface Presenter {

        /**
         * Only content is required; address, activity, neighbours and images may be null, and the
         * progress listener defaults to null.
         */
        fun postSomethingNew(
            addressEntity: UserAddressEntity?,
            activityEntity: ActivityEntity?,
            neighboursEntity: NeighboursEntity?,
            content: String,
            imageList: List<String>?,
            onProgressListener: OnProgressListener? = null
        )

        /**
         * Forwarding takes the id of an existing post and no activity or images.
         */
        fun forwardSomethingNew(
            somethingNewId: String,
            addressEntity: UserAddressEntity?,
            neighboursEntity: NeighboursEntity?,
            content: String,
            onProgressListener: OnProgressListener? = null
        )

        /**
         * Here the id may be null, unlike the somethingNewId of forwardSomethingNew.
         */
        fun requestSomethingNewDetail(
            id: String?,
            onProgressListener: OnProgressListener? = null
        )

        /**
         * 获取活动详情信息
         */
        fun getActivityDetail(activityId: String?, onProgressListener: OnProgressListener?)
    }
}
