/*
 * Hands Dagger an AddTaskContractModel whose storage depends on the signed-in user.
 */
package com.jalnomex.kfx.taskcontract.modelmodule

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.AddTaskContractModel
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.AddTaskContractModelImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

/**
 * Binds AddTaskContractModel to an implementation over the per-user database and the application's
 * Retrofit instance.
 */
@Module
class AddTaskContractModelModule(internal var context: Context) {

    /**
     * Unscoped, so Dagger calls this for every injection, and each request gets a new open helper
     * and model.
     */
    @Provides
    fun provideAddTaskContractModel(): AddTaskContractModel {
        val openHelper = AppDaoMaster.UpgradeOpenHelper(context, AppConstants.appPrefix + UserSession.getUserId())
        // The !! throws if the application's Rx Gson component is null, so injection must wait
        // until that component is set.
        val retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return AddTaskContractModelImpl(openHelper, retrofit)
    }

}
