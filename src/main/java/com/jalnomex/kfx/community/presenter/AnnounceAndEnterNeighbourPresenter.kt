/*
 * Checks a neighbourhood notice or a join request on the client and sends it through
 * NeighbourhoodModel only when the required text is present. Each request is wrapped by
 * RxUtils.ioMain, then bindView with the contract view, then withProgress with the caller's
 * listener. Its outcome goes to the matching success or fail method on the view. A local check
 * that fails reaches the same fail method as a server error, wrapped in an ApiException that
 * carries a hint string.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.AnnounceAndEnterNeighbourContract
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel
import com.jalnomex.kfx.core.model.entity.AppendInfo
import com.jalnomex.kfx.core.model.error.ApiException
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.JsonMapUtils
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.getString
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
        // isBlank also rejects whitespace-only content such as "   ". No request is made in that
        // case.
        if (content.isBlank()) {
            view.releaseNoticeFail(ApiException(getString(R.string.neighbourhood_notice_hint)))
            return
        }
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.releaseNotice(neighborhoodId, content, activityId)), view), onProgressListener)
                .subscribe({ view.releaseNoticeSuccess(it) }, { view.releaseNoticeFail(it) })
    }

    /**
     * The applicant's details go as the form; the neighbourhood is [neighborhoodId].
     */
    override fun joinNeighbourhood(neighborhoodId: String, entity: AppendInfo, onProgressListener: OnProgressListener?) {
        // Where the applicant lives in the neighbourhood and their name must be given.
        val missing = when {
            // The checks run in this order and only the first blank field is reported. If both the
            // house number and the name are blank, the view gets only the house number hint.
            entity.buildingNo.isNullOrBlank() -> R.string.building_no_cannot_be_null
            entity.houseNumber.isNullOrBlank() -> R.string.input_house_number_hint
            entity.fullName.isNullOrBlank() -> R.string.name_default_hint
            else -> 0
        }
        // 0 means no hint was picked, so every required field was filled.
        if (missing != 0) {
            view.joinNeighbourhoodFail(ApiException(getString(missing)))
            return
        }
        val params = JsonMapUtils.toMap(entity)
        // This is set after the entity is converted, so it replaces any neighborhoodId key the map
        // already holds.
        params["neighborhoodId"] = neighborhoodId
        RxUtils.withProgress(RxUtils.bindView(RxUtils.ioMain(model.joinNeighborhood(params)), view), onProgressListener)
                .subscribe({ view.joinNeighbourhoodSuccess() }, { view.joinNeighbourhoodFail(it) })
    }
}
