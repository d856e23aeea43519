package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.model.entity.AppendInfo
import com.jalnomex.kfx.core.util.loading.OnProgressListener

/**
 *
 * @ClassDescription : 社区相关合约
 **/

interface AnnounceAndEnterNeighbourContract {
    /**
     * activityId and onProgressListener default to null, so a notice can be released with only the
     * neighbourhood id and content.
     */
    interface Presenter {

        /**
         * 发布通告
         *
         * @param neighborhoodId 场地id
         * @param content 发布的内容
         * @param activityId 活动id
         * @param onProgressListener 进度回调
         */
        fun releaseNotice(
            neighborhoodId: String,
            content: String,
            activityId: String? = null,
            onProgressListener: OnProgressListener? = null
        )

        /**
         * 加入小区
         *
         * @param neighborhoodId 申请加入的小区id
         * @param entity 需要提交的参数
         * @param onProgressListener 进度回调
         */
        fun joinNeighbourhood(
            neighborhoodId: String,
            entity: AppendInfo,
            onProgressListener: OnProgressListener? = null
        )
    }

    /**
     * joinNeighbourhoodSuccess carries nothing, while releaseNoticeSuccess passes a message
     * string; both failures pass the throwable.
     */
    interface View {

        fun releaseNoticeSuccess(message: String)

        fun releaseNoticeFail(throwable: Throwable)

        fun joinNeighbourhoodSuccess()

        fun joinNeighbourhoodFail(throwable: Throwable)
    }
}
