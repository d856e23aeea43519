package com.jalnomex.kfx.core.di.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.event.GroupChatModel
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.GroupChatRepository
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

@Module
class GroupChatModelModule(internal var context: Context) {
    @Provides
    fun provideGroupChatModel(): GroupChatModel {
        // Per-user database name, so the user id must be in the session before injection.
        val helper: AppDaoMaster.UpgradeOpenHelper =
            AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
        // A null component is not handled here; the !! below throws NullPointerException.
        val rxGsonComponent = getApplication().rxGsonComponent
        return GroupChatRepository(
            helper,
            rxGsonComponent?.retrofit!!
        )
    }
}
