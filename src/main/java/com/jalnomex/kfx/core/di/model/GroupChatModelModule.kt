/*
 * Dagger module providing GroupChatApi as a GroupChatModelImpl from a per-user database helper and
 * the application's Retrofit.
 */
package com.jalnomex.kfx.core.di.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.GroupChatApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.GroupChatModelImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

@Module
class GroupChatModelModule(internal var context: Context) {
    @Provides
    fun provideGroupChatModel(): GroupChatApi {
        // Name is idPrefix plus the session user ID when this runs.
        val helper: AppDaoMaster.UpgradeOpenHelper =
            AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
        val rxGsonComponent = getApplication().rxGsonComponent
        // The ?. followed by !! throws NullPointerException if either the component or its
        // retrofit is null.
        return GroupChatModelImpl(
            helper,
            rxGsonComponent?.retrofit!!
        )
    }
}
