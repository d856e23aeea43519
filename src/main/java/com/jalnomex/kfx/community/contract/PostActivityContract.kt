/*
 * Contract that pairs the post-activity screen's View callbacks with the Presenter requests that
 * fetch activity types and publish an activity.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.UserAddressEntity
import com.jalnomex.kfx.core.util.loading.OnProgressListener

interface PostActivityContract {
    interface View {
        /**
         * The throwable defaults to null, so callers reporting success can omit it.
         */
        fun showPostActivityNewResult(isSuccess: Boolean, throwable: Throwable? = null)
        fun showActivityTypes(activityType: Map<String, String>?, isSuccess: Boolean, throwable: Throwable? = null)
    }

    /**
     * Both requests accept an optional OnProgressListener that defaults to null.
     */
    interface Presenter {
        //获取所有活动的类型
        fun getActivityTypeMap(onProgressListener: OnProgressListener? = null)

        //发表活动
        fun postActivity(addressEntity: UserAddressEntity?, activityTitle: String?, content: String?
                         , imageList: List<String>?, activityType: String?, startTime: String?, endTime: String?, buildingId: String?, onProgressListener: OnProgressListener? = null)
    }
}
