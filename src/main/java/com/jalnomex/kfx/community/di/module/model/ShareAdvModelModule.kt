/*
 * Dagger module that supplies ShareAdvertApi as a ShareAdvRepository, joining a database helper
 * keyed to the current user with the application's Retrofit instance.
 */
package com.jalnomex.kfx.community.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.ShareAdvertApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.ShareAdvRepository
import com.jalnomex.kfx.core.util.UserInfoSpUtil
import dagger.Module
import dagger.Provides

@Module
class ShareAdvModelModule(private val context: Context) {
    @Provides
    fun provideMMSystemCenterModel(): ShareAdvertApi =
            ShareAdvRepository(AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix +
                    UserInfoSpUtil.getUserId()),
                    getApplication().rxGsonComponent!!.retrofit)
}
