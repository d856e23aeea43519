/*
 * Dagger module with two unscoped providers, WalletSummaryApi and CreditApi, each building its own
 * repository from a database helper named for the current user and the application's Retrofit.
 * Both use the one stored Context, yet neither shares a helper or repository with the other.
 */
package com.jalnomex.kfx.vipcenter.factory

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.CreditApi
import com.jalnomex.kfx.core.model.api.WalletSummaryApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.ShareAssentRepository
import com.jalnomex.kfx.core.model.impl.UserMemberRepository
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

@Module
class VipCenterModelModule(internal var context: Context) {

    /**
     * Returns a UserMemberRepository typed as WalletSummaryApi; the user id is read when this
     * runs.
     */
    @Provides
    fun provideVipCenterModel(): WalletSummaryApi {
        return UserMemberRepository(
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId()),
                getApplication().rxGsonComponent!!.retrofit
        )
    }
    /**
     * Returns a ShareAssentRepository typed as CreditApi, creating a second open helper for the
     * same database name as the provider above.
     */
    @Provides
    fun provideShareAssetModel(): CreditApi {
        return ShareAssentRepository(
                AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId()),
                getApplication().rxGsonComponent!!.retrofit
        )
    }
}
