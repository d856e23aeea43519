/*
 * Gives Dagger a DemandModel backed by a per-user database helper and the application's Retrofit.
 */
package com.jalnomex.kfx.taskcontract.modelmodule

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.DemandModel
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.DemandModelImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

@Module
class DemandModelModule(internal var context: Context) {

    @Provides
    fun provideDemandModel(): DemandModel {
        val openHelper = AppDaoMaster.UpgradeOpenHelper(context, AppConstants.appPrefix + UserSession.getUserId())
        // The !! makes injection fail with NullPointerException if the Rx Gson component has not
        // been created yet, so that component must exist first.
        val retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return DemandModelImpl(openHelper, retrofit)
    }

}
