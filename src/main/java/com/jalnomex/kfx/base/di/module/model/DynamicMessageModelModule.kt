/*
 * Provides DynamicMessageStore from a helper for the current user's database and the application's
 * Retrofit client; being unscoped, each injection builds a new repository.
 */
package com.jalnomex.kfx.base.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.DynamicMessageStore
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.DynamicMessageRepository
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class DynamicMessageModelModule(internal var context: Context) {
    @Provides
    fun provideDynamicMessageModel(): DynamicMessageStore {
        // The user id is read on each call, so after a user switch later injections open the new
        // user's database.
        var helper: AppDaoMaster.UpgradeOpenHelper =
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
        var client: Retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return DynamicMessageRepository(helper, client)
    }

}
