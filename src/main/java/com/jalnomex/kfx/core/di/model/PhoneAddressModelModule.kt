/*
 * Provides the ContactsApi implementation, backed by a database helper under a fixed name and the
 * shared Retrofit instance.
 */
package com.jalnomex.kfx.core.di.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.ContactsApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.PhoneAddressModelImpl
import dagger.Module
import dagger.Provides

@Module
class PhoneAddressModelModule(private val context: Context) {

    @Provides
    fun providePhoneAddressModel(): ContactsApi {
        // The name is the constant appTag, not tied to the user id, so it stays the same whichever
        // user is signed in, unlike the other model modules.
        val openHelper: AppDaoMaster.UpgradeOpenHelper = AppDaoMaster.UpgradeOpenHelper(
                context,
                AppConstants.appTag
        )
        // This fails with a NullPointerException if rxGsonComponent has not been created yet.
        return PhoneAddressModelImpl(openHelper, getApplication().rxGsonComponent!!.retrofit)
    }

}
