/*
 * Supplies AssetOverviewApi through ContractPropertyActivityModelImpl, the same type and
 * construction used by ContractPropertyModelModule, so one component cannot include both modules.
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
class InContractPropertyModelModule(internal var context: Context) {

    /**
     * There is no scope annotation, so each injection builds a fresh open helper and
     * implementation rather than sharing one.
     */
    @Provides
    fun provideInContractPropertyModel(): AssetOverviewApi {
        val openHelper = AppDaoMaster.UpgradeOpenHelper(context, AppConstants.appPrefix + UserSession.getUserId())
        val retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return ContractPropertyActivityModelImpl(openHelper, retrofit)
    }

}
