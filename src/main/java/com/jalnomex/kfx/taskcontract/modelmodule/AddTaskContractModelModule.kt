package com.jalnomex.kfx.taskcontract.modelmodule

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.TaskContractModel
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.TaskContractModelImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

/**
 * Binds TaskContractModel to an implementation over the per-user database and the application's
 * Retrofit instance.
 */
@Module
class AddTaskContractModelModule(internal var context: Context) {

    @Provides
    fun provideAddTaskContractModel(): TaskContractModel {
        // The database name is the app prefix plus the user id read at injection time.
        val openHelper = AppDaoMaster.UpgradeOpenHelper(context, AppConstants.appPrefix + UserSession.getUserId())
        val retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return TaskContractModelImpl(openHelper, retrofit)
    }

}
