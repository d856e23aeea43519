/*
 * Presenter for creating a neighbourhood: it loads the creation conditions and submits the
 * filled-in AppendInfo, sending each outcome to one of the injected views. Both requests pass the
 * model's observable through RxUtils.applySchedulers, RxUtils.bindView and RxUtils.showProgress in
 * that order, then subscribe with a success and a failure callback. Conditions go to
 * canCreatNeighbourView and the update result goes to creatNeighbourHoodView.
 */
package com.jalnomex.kfx.community.presenter

import com.jalnomex.kfx.community.R
import com.jalnomex.kfx.community.contract.CreatNeighbourHoodContract
import com.jalnomex.kfx.core.model.entity.AppendInfo
import com.jalnomex.kfx.core.model.error.ApiException
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.util.JsonMapUtils
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.core.util.getString
import com.jalnomex.kfx.core.util.loading.OnProgressListener
import javax.inject.Inject

/**
 * desc : 创建新家园约束呈现器实现类
 */
class CreatNeighbourHoodPresenter @Inject
constructor(private val view: CreatNeighbourHoodContract.View,
            private val canCreatNeighbourView: CreatNeighbourHoodContract.CanCreatNeighbourView,
            private val creatNeighbourHoodView: CreatNeighbourHoodContract.CreatNeighbourHoodView,
            private val model: NeighbourhoodModel) :
        CreatNeighbourHoodContract.Presenter, BasePresenter() {
    override fun getConditions(onProgressListener: OnProgressListener) {
        // The token is read on every call rather than cached, so the request carries whatever
        // token is stored at that moment.
        val totalToken = UserInfoSpUtil.getCurrentToken()
        RxUtils.showProgress(RxUtils.bindView(RxUtils.applySchedulers(
                model.getConditions(token = totalToken)),
                canCreatNeighbourView), onProgressListener)
                .subscribe({ canCreatNeighbourEntity ->
                    canCreatNeighbourView.getConditionsSuccess(canCreatNeighbourEntity)
                }, { throwable ->
                    canCreatNeighbourView.getConditionsFail(throwable)
                })
    }

    override fun updataNeighbourhoodInfo(entity: AppendInfo,
                                         onProgressListener: OnProgressListener?) {
        // The entity is flattened to a key-value map, which becomes the request parameters. The
        // update result goes to creatNeighbourHoodView.
        // The compound, the applicant's name and an 11-digit mobile must be given.
        val missing = when {
            // Checks run in order and the first failure wins: with a blank name and a bad mobile,
            // only name_default_hint is reported.
            entity.communityName.isNullOrBlank() -> R.string.select_your_community
            entity.fullName.isNullOrBlank() -> R.string.name_default_hint
            entity.phoneNumber.isNullOrBlank() -> R.string.mobile_cannot_be_null
            // matches needs the whole string to fit: 13800138000 passes, while 1380013800 (ten
            // digits) or +8613800138000 fail.
            !entity.phoneNumber.matches(Regex("1\\d{10}")) -> R.string.mobile_illegality
            else -> 0
        }
        // 0 means every check passed; otherwise the message goes to the fail callback as an
        // ApiException and no request is sent.
        if (missing != 0) {
            creatNeighbourHoodView.updataNeighbourhoodInfoFail(ApiException(getString(missing)))
            return
        }
        val map = JsonMapUtils.toMap(entity)
        RxUtils.showProgress(RxUtils.bindView(RxUtils.applySchedulers(
                model.updateNeighbourhoodInfo(params = map)),
                creatNeighbourHoodView), onProgressListener)
                .subscribe({ info ->
                    creatNeighbourHoodView.updataNeighbourhoodInfoSuccess(info)
                }, { throwable ->
                    creatNeighbourHoodView.updataNeighbourhoodInfoFail(throwable)
                })
    }
}
