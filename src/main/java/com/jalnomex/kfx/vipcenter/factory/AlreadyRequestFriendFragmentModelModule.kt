/*
 * Dagger module that supplies RequestInfoPageApi as a UserRequestInfoRepository, pairing a
 * database helper for the current user with the application's Retrofit instance. The stored
 * Context is used only to open that helper.
 */
package com.jalnomex.kfx.vipcenter.factory

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.RequestInfoPageApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.UserRequestInfoRepository
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

@Module
class AlreadyRequestFriendFragmentModelModule(internal var context: Context) {
    /**
     * Unscoped, so Dagger runs this for every injection and builds a new repository and helper
     * each time.
     */
    @Provides
    fun provideAlreadyRequestFriendFragmentModel(): RequestInfoPageApi {
        // The user id is read when the provider runs, so the session must already hold the
        // intended user.
        return UserRequestInfoRepository(
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId()),
                getApplication().rxGsonComponent!!.retrofit
        )
    }
}
