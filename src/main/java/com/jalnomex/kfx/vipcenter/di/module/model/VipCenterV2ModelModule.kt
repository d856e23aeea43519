package com.jalnomex.kfx.vipcenter.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.VipCenterV2Model
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.VipCenterRemoteModel
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

@Module
class VipCenterV2ModelModule(internal var context: Context) {

    @Provides fun provideVipCenterV2ContractModel(): VipCenterV2Model{
        // The database name is AppConstants.idPrefix plus the current UserSession.getUserId(), so each
        // user gets a separate database. The user id must be set before this runs.
        val helper = AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix+ UserSession.getUserId())
        // rxGsonComponent must already be initialized; if it is null, the !! throws and no model
        // is provided.
        val retrofit = getApplication().rxGsonComponent!!.retrofit
        return VipCenterRemoteModel(helper, retrofit)
    }
}
