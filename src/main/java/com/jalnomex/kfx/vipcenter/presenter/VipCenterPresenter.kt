/*
 * Loads the member center data: the user info, the full user detail and the cash asset summary are
 * requested one after another without waiting, and each result is pushed to the view as it
 * arrives. Before the detail is displayed, it is also written into a local database. That database
 * is reached through a DAO that is opened once and kept in a volatile companion field shared by
 * every presenter instance.
 */
package com.jalnomex.kfx.vipcenter.presenter

import com.jalnomex.kfx.core.model.entity.UserEntity
import com.jalnomex.kfx.core.model.api.UserApi
import com.jalnomex.kfx.core.model.api.NotificationModel
import com.jalnomex.kfx.core.model.api.CreditApi
import com.jalnomex.kfx.core.model.api.WalletSummaryApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.gen.UserEntityDao
import com.jalnomex.kfx.core.presenter.BasePresenter
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.util.RxUtils
import com.jalnomex.kfx.core.util.applySchedulers
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import com.jalnomex.kfx.vipcenter.component.VipCenterContract
import javax.inject.Inject

class VipCenterPresenter @Inject
constructor(private val view: VipCenterContract.VipCenterView, private val model: WalletSummaryApi,
            private val mAccountModel: UserApi,
            private val vipShareAssetModel: CreditApi, private val notificationModel: NotificationModel)
    : BasePresenter(), VipCenterContract.VipCenterPresenter {
    /**
     * 获取用户信息
     */
    override fun getUserInfo() {
        val uid = UserInfoSpUtil.getUserId()
        RxUtils.bindView(mAccountModel.getUserInfo(uid).applySchedulers(), view)
                .subscribe({ view.showUserInfo(it) }, { })

        // The insert sits in doOnNext, so each detail is written to the database before it reaches
        // showUserInfo; of the three requests, only this one reports failure to the view.
        RxUtils.bindView(mAccountModel.getUserDetail(uid)
                .doOnNext {
            // 持久化所有信息
            insertUserEntity(it)
        }.applySchedulers(), view)
                .subscribe({ view.showUserInfo(it) }, { th -> view.getUserInfoFail(th) })
        RxUtils.bindView(model.getMemberAssetSummary().applySchedulers(), view)
                .subscribe({ view.showBalance(it.cashAsset) }, { })
    }

    /**
     * 持久化用户信息
     * @param entity
     */
    private fun insertUserEntity(entity: UserEntity) {
        getUserEntityDao()?.insertOrReplace(entity)
    }

    // Returns the cached DAO if there is one; otherwise it opens the "notes-db" database and
    // caches and returns the new DAO. If opening throws, it returns null, the insert is skipped,
    // and the next call tries again.
    private fun getUserEntityDao(): UserEntityDao? {
        var userEntityDao: UserEntityDao? = sharedUserEntityDao
        if (userEntityDao != null) return userEntityDao
        try {
            val dbHelper = AppDaoMaster.UpgradeOpenHelper(getApplication(), "notes-db", null)
            userEntityDao = AppDaoMaster(dbHelper.writableDb).newSession().userEntityDao
            sharedUserEntityDao = userEntityDao
        } catch (_: Exception) {
        }

        return userEntityDao
    }

    private companion object {
        @Volatile
        private var sharedUserEntityDao: UserEntityDao? = null
    }
}
