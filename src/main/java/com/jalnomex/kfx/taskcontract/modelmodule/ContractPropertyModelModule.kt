/*
 * Provides two repository interfaces, AssetOverviewApi and CreditApi, to Dagger. Each is built
 * from its own open helper over the same per-user database name and the Retrofit held by the
 * application's Rx Gson component. Both methods read the user id and the component at call time.
 */
package com.jalnomex.kfx.taskcontract.modelmodule

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.AssetOverviewApi
import com.jalnomex.kfx.core.model.api.CreditApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.ContractPropertyActivityModelImpl
import com.jalnomex.kfx.core.model.impl.ShareAssentRepository
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

@Module
class ContractPropertyModelModule(internal var context: Context) {

    @Provides
    fun provideContractPropertyActivityModel(): AssetOverviewApi {
        // The name is the app prefix followed by the user id, so user 42 and user 7 get separate
        // databases.
        val openHelper = AppDaoMaster.UpgradeOpenHelper(context, AppConstants.appPrefix + UserSession.getUserId())
        val retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return ContractPropertyActivityModelImpl(openHelper, retrofit)
    }

    @Provides
    fun provideShareAssetModel(): CreditApi {
        val openHelper = AppDaoMaster.UpgradeOpenHelper(context, AppConstants.appPrefix + UserSession.getUserId())
        val retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return ShareAssentRepository(openHelper, retrofit)
    }
    
}
