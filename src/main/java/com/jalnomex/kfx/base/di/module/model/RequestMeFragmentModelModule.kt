/*
 * Binds RequestInfoApi to a UserInfoRepository built from a database helper named for the current
 * user and the application's Retrofit client.
 */
package com.jalnomex.kfx.base.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.RequestInfoApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.UserInfoRepository
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class RequestMeFragmentModelModule constructor(internal var context: Context) {
    @Provides
    fun provideRequestMeFragmentModel(): RequestInfoApi {
        var helper: AppDaoMaster.UpgradeOpenHelper =
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
        // The !! turns a null Rx/Gson component into a NullPointerException at injection time
        // rather than a later failure inside the repository.
        var client: Retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return UserInfoRepository(helper, client)
    }

}
