/*
 * Provides UserRequestInfoApi as a RequestInfoRepositoryImpl holding a user-specific database
 * helper and the application's Retrofit client; without a scope annotation, each injection creates
 * new instances.
 */
package com.jalnomex.kfx.base.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.UserRequestInfoApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.RequestInfoRepositoryImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class MyReferrerActivityModelModule(internal var context: Context) {
    @Provides
    fun provideMyReferrerActivityModel(): UserRequestInfoApi {
        // A new helper is made per call, so one RequestInfoRepositoryImpl never shares its helper
        // object with another.
        var helper: AppDaoMaster.UpgradeOpenHelper =
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
        var client: Retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return RequestInfoRepositoryImpl(helper, client)
    }
}
