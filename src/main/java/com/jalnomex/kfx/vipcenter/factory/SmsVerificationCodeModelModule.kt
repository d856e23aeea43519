/*
 * Dagger module that provides LinkApi as a VerificationCodeRepository, combining a database helper
 * keyed to the current user with the application's Retrofit. The unscoped provider creates a new
 * repository for every injection.
 */
package com.jalnomex.kfx.vipcenter.factory

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.LinkApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.VerificationCodeRepository
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

@Module
class SmsVerificationCodeModelModule(private val context: Context) {
    @Provides
    fun provideSmsVerificationCodeModel(): LinkApi {
        // UserSession.getUserId() is evaluated now, so injecting before login or after a user
        // switch ties the repository to whichever id the session holds then.
        return VerificationCodeRepository(
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId()),
                getApplication().rxGsonComponent!!.retrofit
        )
    }
}
