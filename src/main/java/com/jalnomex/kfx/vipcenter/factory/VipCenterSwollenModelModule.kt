/*
 * Dagger module that provides VipSwollenApi as a VipSwollenApiImpl backed by a per-user database
 * helper and the application's Retrofit. Being unscoped, it yields a new implementation for each
 * injection.
 */
package com.jalnomex.kfx.vipcenter.factory

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.vipcenter.api.VipSwollenApi
import com.jalnomex.kfx.vipcenter.api.impl.VipSwollenApiImpl
import dagger.Module
import dagger.Provides

@Module
class VipCenterSwollenModelModule(internal var context: Context) {
    @Provides
    fun provideVipCenterSwollenListFragmentModel(): VipSwollenApi {
        // A user id of 7 names the database idPrefix + "7"; a null rxGsonComponent raises
        // NullPointerException before the implementation is built.
        return VipSwollenApiImpl(
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId()),
                getApplication().rxGsonComponent!!.retrofit
        )
    }
}
