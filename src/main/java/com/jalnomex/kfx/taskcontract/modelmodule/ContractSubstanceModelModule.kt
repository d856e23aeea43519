/*
 * Provides AddTaskContractModel to a Dagger graph. A single component cannot include both this
 * module and AddTaskContractModelModule, because both bind the same unqualified type.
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
 * Builds AddTaskContractModel exactly as AddTaskContractModelModule does, over the same per-user
 * database name.
 */
@Module
class ContractSubstanceModelModule(internal var context: Context) {
    
    @Provides
    fun provideContractSubstanceModel(): AddTaskContractModel {
        // UserSession is read here rather than in the constructor, so a module created before
        // sign-in still names the database after whoever is signed in at injection time.
        val openHelper = AppDaoMaster.UpgradeOpenHelper(context, AppConstants.appPrefix + UserSession.getUserId())
        val retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return AddTaskContractModelImpl(openHelper, retrofit)
    }

}
