/*
 * Dagger module whose provider getter builds an AdListRepository from a per-user database helper
 * and the application's Retrofit.
 */
package com.jalnomex.kfx.core.di.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.AdApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.AdListRepository
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

@Module
class AdModelModule(private val context: Context) {
    /**
     * The annotation targets the getter, so every read builds a new helper and repository.
     */
    @get:Provides
    val homePageAdvertisementModel: AdApi
        get() {
            // Name is idPrefix plus the user ID at the time of the call.
            val helper =
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
            val rxGsonComponent = getApplication().rxGsonComponent!!
            return AdListRepository(
                helper,
                rxGsonComponent.retrofit
            )
        }
}
