/*
 * Binds GroupStore as a GroupRepositoryImpl that combines a database helper for the signed-in user
 * with the Retrofit client from the application's Rx/Gson component.
 */
package com.jalnomex.kfx.base.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.GroupStore
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.GroupRepositoryImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class GroupListModelModule(private val context: Context) {
    @Provides
    fun provideHotGroupListModelModel(): GroupStore {
        var helper: AppDaoMaster.UpgradeOpenHelper =
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
        // The !! throws NullPointerException when getRxGsonComponent returns null, so that
        // component must exist before this provider runs.
        var client: Retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return GroupRepositoryImpl(helper, client)
    }

}
