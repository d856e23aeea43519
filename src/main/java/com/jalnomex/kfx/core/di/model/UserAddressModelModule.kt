/*
 * Binds AddressApi to UserAddressRepository, handing it a helper named after the current user and
 * the Retrofit instance from the application's network component.
 */
package com.jalnomex.kfx.core.di.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.AddressApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.UserAddressRepository
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

@Module
class UserAddressModelModule(internal var context: Context) {

    @Provides
    fun provideUserAddressModel(): AddressApi {
        // It is built fresh on every call, so the user id is read at injection time; a later
        // change of user needs a new injection.
        val openHelper: AppDaoMaster.UpgradeOpenHelper = AppDaoMaster.UpgradeOpenHelper(
                context,
                AppConstants.appPrefix + UserSession.getUserId()
        )
        // The !! makes it a precondition that rxGsonComponent is already set on the application.
        return UserAddressRepository(openHelper, getApplication().rxGsonComponent!!.retrofit)
    }

}
