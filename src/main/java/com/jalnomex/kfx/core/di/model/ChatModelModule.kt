/*
 * Dagger module providing ChatApi as a ChatModelImpl from a database helper named for the current
 * user and the application's Retrofit.
 */
package com.jalnomex.kfx.core.di.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.ChatApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.ChatModelImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

@Module
class ChatModelModule(internal var context: Context) {
    @Provides
    fun provideChatModel(): ChatApi {
        // Name joins AppConstants.idPrefix and UserSession.getUserId(), evaluated on each call.
        val helper =
            AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
        // Throws if rxGsonComponent is null.
        val rxGsonComponent = getApplication().rxGsonComponent!!
        return ChatModelImpl(
            helper,
            rxGsonComponent.retrofit
        )
    }
}
