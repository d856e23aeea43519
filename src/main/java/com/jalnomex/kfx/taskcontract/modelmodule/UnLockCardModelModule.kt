/*
 * Gives Dagger an UnlockedTaskApi implemented by UnlockedTaskRepository over a user-named database
 * helper and the application's Retrofit.
 */
package com.jalnomex.kfx.taskcontract.modelmodule

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.UnlockedTaskApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.UnlockedTaskRepository
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

@Module
class UnLockCardModelModule(internal var context: Context) {

    @Provides
    fun provideUnLockCardModel(): UnlockedTaskApi {
        // The user id and Retrofit are fetched when Dagger calls this, so the session and the Rx
        // Gson component must both be ready before injection.
        val openHelper = AppDaoMaster.UpgradeOpenHelper(context, AppConstants.appPrefix + UserSession.getUserId())
        val retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return UnlockedTaskRepository(openHelper, retrofit)
    }

}
