/*
 * Dagger module that provides KuaiJunApi as a KuaiJunApiImpl over the signed-in user's database
 * helper and the application's Retrofit. The provider is unscoped, so instances are never shared
 * between injections.
 */
package com.jalnomex.kfx.vipcenter.factory

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.vipcenter.api.KuaiJunApi
import com.jalnomex.kfx.vipcenter.api.impl.KuaiJunApiImpl
import dagger.Module
import dagger.Provides

@Module
class VipAdequateMoneyModelModule(internal var context: Context) {
    @Provides
    fun provideVipAdequateMoneyModel(): KuaiJunApi {
        // Requires rxGsonComponent to be initialised on the application, otherwise `!!` throws;
        // the database name changes with the session's user id.
        return KuaiJunApiImpl(
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId()),
                getApplication().rxGsonComponent!!.retrofit
        )
    }
}
