/*
 * Dagger module that provides ShareInfoApi as a ShareInfoApiImpl backed by a per-user database
 * helper and the application's Retrofit. A new instance is built on every injection, since the
 * provider is unscoped.
 */
package com.jalnomex.kfx.vipcenter.factory

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.vipcenter.api.ShareInfoApi
import com.jalnomex.kfx.vipcenter.api.impl.ShareInfoApiImpl
import dagger.Module
import dagger.Provides

@Module
class ReplacePasswordModelModule(internal var context: Context) {
    @Provides
    fun provideReplacePasswordModel(): ShareInfoApi {
        // The database name is AppConstants.idPrefix followed by the user id, so user id 42 gives
        // idPrefix + "42"; a null rxGsonComponent throws NullPointerException here.
        return ShareInfoApiImpl(
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId()),
                getApplication().rxGsonComponent!!.retrofit
        )
    }
}
