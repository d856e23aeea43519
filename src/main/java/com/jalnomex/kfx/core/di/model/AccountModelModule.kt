/*
 * Dagger module providing the UserApi, built from a new database open helper and the application's
 * Retrofit.
 */
package com.jalnomex.kfx.core.di.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.UserApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.AccountModelImpl
import dagger.Module
import dagger.Provides

@Module
class AccountModelModule(private val context: Context) {
    @Provides
    fun provideAccountModel(): UserApi {
        // Uses the fixed name AppConstants.appTag, so unlike the other model modules it does not
        // follow the session user.
        val helper = AppDaoMaster.UpgradeOpenHelper(context, AppConstants.appTag, null)
        // Throws NullPointerException if rxGsonComponent is still null.
        val rxGsonComponent = getApplication().rxGsonComponent!!
        return AccountModelImpl(helper, rxGsonComponent.retrofit)
    }
}
