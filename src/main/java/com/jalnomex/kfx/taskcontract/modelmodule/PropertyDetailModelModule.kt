/*
 * Provides AssetOverviewApi for a Dagger graph, built the same way as in the InContract and
 * OutContract property modules.
 */
package com.jalnomex.kfx.taskcontract.modelmodule

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.AssetOverviewApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.ContractPropertyActivityModelImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

@Module
class PropertyDetailModelModule(internal var context: Context) {

    @Provides
    fun providePropertyDetailModel(): AssetOverviewApi {
        // For user id 42, the helper is named AppConstants.appPrefix followed by 42, so a
        // different signed-in user opens a different database.
        val openHelper = AppDaoMaster.UpgradeOpenHelper(context, AppConstants.appPrefix + UserSession.getUserId())
        val retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return ContractPropertyActivityModelImpl(openHelper, retrofit)
    }
    
}
