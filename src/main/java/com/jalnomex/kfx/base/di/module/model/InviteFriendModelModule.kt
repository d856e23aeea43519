/*
 * Supplies InviteFriendModel: each call opens a helper on the current user's database and passes
 * it, with the application's Retrofit client, to InviteFriendModelImpl.
 */
package com.jalnomex.kfx.base.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.InviteFriendModel
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.InviteFriendModelImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class InviteFriendModelModule(private val context: Context) {
    @Provides
    fun provideRequestFriendActivityModel(): InviteFriendModel {
        // Joining idPrefix with a user id of 7 names the database the prefix followed by 7, so
        // each user gets a separate database.
        var helper: AppDaoMaster.UpgradeOpenHelper =
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
        var client: Retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return InviteFriendModelImpl(helper, client)
    }
}
