/*
 * Dagger module that provides OrderStatusApi as an OrderStatusApiImpl backed by the current user's
 * database helper and the application's Retrofit. Because it is unscoped, each injection gets a
 * fresh implementation.
 */
package com.jalnomex.kfx.vipcenter.factory

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.util.UserSession
import com.jalnomex.kfx.vipcenter.api.OrderStatusApi
import com.jalnomex.kfx.vipcenter.api.impl.OrderStatusApiImpl
import dagger.Module
import dagger.Provides

@Module
class ReplaceTxPasswordModelModule(internal var context: Context) {
    @Provides
    fun provideReplaceTxPasswordModel(): OrderStatusApi {
        // Two users get separate databases because the user id is appended to idPrefix; the `!!`
        // makes construction fail if rxGsonComponent is not yet set.
        return OrderStatusApiImpl(
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId()),
                getApplication().rxGsonComponent!!.retrofit
        )
    }
}
