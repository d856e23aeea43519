/*
 * Supplies LinkApi as a VerificationCodeRepository over a helper for the current user's database
 * and the application's Retrofit client; ResetPasswordPresenterComponent lists this module, so its
 * builder needs an instance carrying a Context.
 */
package com.jalnomex.kfx.base.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.LinkApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.VerificationCodeRepository
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class SmsVerificationCodeModelModule(private val context: Context) {
    @Provides
    fun provideSmsVerificationCodeModel(): LinkApi {
        // The Context is the one the module was created with, held for the module's lifetime.
        var  helper: AppDaoMaster.UpgradeOpenHelper =
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
        var client: Retrofit = getApplication().getRxGsonComponent()!!.retrofit
        return VerificationCodeRepository(helper, client)
    }
}
