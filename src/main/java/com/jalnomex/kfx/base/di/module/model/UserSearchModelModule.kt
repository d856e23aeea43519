/*
 * Provides SearchHistoryApi, implemented by SearchResultRepository, from a helper for the
 * signed-in user's database plus the application's Retrofit client.
 */
package com.jalnomex.kfx.base.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.SearchHistoryApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.SearchResultRepository
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class UserSearchModelModule(private val context: Context) {

    @Provides
    fun provideUserSearchModel(): SearchHistoryApi {
        // The database name is computed on every call from idPrefix and UserSession.getUserId();
        // user 5 maps to the prefix followed by 5.
        var helper: AppDaoMaster.UpgradeOpenHelper =
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
        var client: Retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return SearchResultRepository(helper, client)
    }

}
