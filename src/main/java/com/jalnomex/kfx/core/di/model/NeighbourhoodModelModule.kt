/*
 * Supplies Dagger with a NeighbourhoodModel built on a per-user database helper and the Retrofit
 * instance held by the application's rxGsonComponent.
 */
package com.jalnomex.kfx.core.di.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.NeighbourhoodModelImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

@Module
class NeighbourhoodModelModule(internal var context: Context) {

    @Provides
    fun provideNeighbourhoodModel(): NeighbourhoodModel {
        // The helper's name joins the app prefix with the current user id, so different users get
        // differently named helpers; with no scope annotation, each injection builds a new one.
        val openHelper: AppDaoMaster.UpgradeOpenHelper = AppDaoMaster.UpgradeOpenHelper(
                context,
                AppConstants.appPrefix + UserSession.getUserId()
        )
        // The !! throws if rxGsonComponent is still null, so that component must exist before this
        // is provided.
        return NeighbourhoodModelImpl(openHelper, getApplication().rxGsonComponent!!.retrofit)
    }

}
