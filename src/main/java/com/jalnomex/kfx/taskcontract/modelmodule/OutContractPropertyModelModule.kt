/*
 * Binds AssetOverviewApi to a ContractPropertyActivityModelImpl built over the user-named database
 * and the application's Retrofit. The kept context is only used to open that helper.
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
class OutContractPropertyModelModule(internal var context: Context) {

    @Provides
    fun provideOutContractPropertyModel(): AssetOverviewApi {
        // Because the field is a var, the helper gets whichever context the module holds when this
        // runs.
        val openHelper = AppDaoMaster.UpgradeOpenHelper(context, AppConstants.appPrefix + UserSession.getUserId())
        val retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return ContractPropertyActivityModelImpl(openHelper, retrofit)
    }

}
