/*
 * Provides ShareAdvertApi as a ShareAdvRepository; each call builds a database helper keyed to the
 * logged-in user and fetches the application's Retrofit client, with no caching between calls.
 */
package com.jalnomex.kfx.base.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.ShareAdvertApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.ShareAdvRepository
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ShareAdvModelModule(private val context: Context){
    @Provides
    fun provideShareAdvModel(): ShareAdvertApi {
        // The helper name is idPrefix plus the user id, so user 12 and user 13 get different
        // databases.
        var helper: AppDaoMaster.UpgradeOpenHelper =
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
        var client: Retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return ShareAdvRepository(helper, client)
    }

}
