/*
 * Binds SystemMessageApi to a SystemMessageRepository that pairs the application's Retrofit client
 * with a helper on the database named for the current user.
 */
package com.jalnomex.kfx.base.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.SystemMessageApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.SystemMessageRepository
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class SystemMessageModelModule constructor(internal var context: Context) {
    @Provides
    fun provideSystemMessageModel(): SystemMessageApi {
        // Nothing caches the helper, so each injection opens its own UpgradeOpenHelper on the same
        // named database while the user stays the same.
        var helper: AppDaoMaster.UpgradeOpenHelper =
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
        var client: Retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return SystemMessageRepository(helper, client)
    }
}
