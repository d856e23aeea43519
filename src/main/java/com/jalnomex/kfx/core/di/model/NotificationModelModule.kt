/*
 * Gives Dagger a NotificationModel that pairs a helper named for the signed-in user with the
 * Retrofit instance from the application's network component.
 */
package com.jalnomex.kfx.core.di.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.NotificationModel
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.NotificationModelImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

@Module
class NotificationModelModule(internal var context: Context) {

    @Provides
    fun provideNotificationModel(): NotificationModel {
        // The name is prefix plus user id, so the helper follows whichever user UserSession
        // reports at the moment of injection.
        val openHelper: AppDaoMaster.UpgradeOpenHelper = AppDaoMaster.UpgradeOpenHelper(
                context,
                AppConstants.appPrefix + UserSession.getUserId()
        )

        // With ?. followed by !!, a null component and a null retrofit both end in a
        // NullPointerException here.
        return NotificationModelImpl(openHelper, getApplication().rxGsonComponent?.retrofit!!)
    }

}
