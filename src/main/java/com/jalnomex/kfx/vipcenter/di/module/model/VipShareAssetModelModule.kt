/*
 * Dagger module that provides CreditApi as a ShareAssentRepository. The repository is built from
 * an AppDaoMaster.UpgradeOpenHelper, whose name is AppConstants.idPrefix plus the current user id,
 * and from the Retrofit held by the application's rxGsonComponent.
 */
package com.jalnomex.kfx.vipcenter.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.CreditApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.ShareAssentRepository
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

@Module
class VipShareAssetModelModule(internal var context: Context) {

    @Provides fun provideVipShareAssetModel(): CreditApi{
        // The user id is read each time the provider runs, so the session must already hold it,
        // and different users get different database names.
        val helper = AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix+ UserSession.getUserId())
        // The !! throws NullPointerException if rxGsonComponent has not been set yet.
        val retrofit = getApplication().rxGsonComponent!!.retrofit
        return ShareAssentRepository(helper, retrofit)
    }
}
