package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.contract.AnnounceAndEnterNeighbourContract
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel
import com.jalnomex.kfx.core.model.entity.AppendInfo
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.JsonMapUtils
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import javax.inject.Inject

/**
 * 发布小区公告 (owner) and 申请加入小区 (anyone else)
 */
class AnnounceAndEnterNeighbourPresenter @Inject constructor(
        private val view: AnnounceAndEnterNeighbourContract.View,
        private val model: NeighbourhoodModel
) : BasePresenter(), AnnounceAndEnterNeighbourContract.Presenter {

    override fun releaseNotice(neighborhoodId: String, content: String, activityId: String?, onProgressListener: OnProgressListener?) {
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.releaseNotice(neighborhoodId, content, activityId)), view), onProgressListener)
                .subscribe({ view.releaseNoticeSuccess(it) }, { view.releaseNoticeFail(it) })
    }

    /**
     * The applicant's details go as the form; the neighbourhood is [neighborhoodId].
     */
    override fun joinNeighbourhood(neighborhoodId: String, entity: AppendInfo, onProgressListener: OnProgressListener?) {
        val params = JsonMapUtils.toMap(entity)
        params["neighborhoodId"] = neighborhoodId
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.joinNeighborhood(params)), view), onProgressListener)
                .subscribe({ view.joinNeighbourhoodSuccess() }, { view.joinNeighbourhoodFail(it) })
    }
}
