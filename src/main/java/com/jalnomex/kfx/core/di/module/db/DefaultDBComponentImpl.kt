package com.jalnomex.kfx.core.di.module.db

import android.content.Context
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import dagger.Module
import dagger.Provides

/**
 * The database shared by all users of the device (named AppConstants.appTag), where the accounts
 * and the signed-in user are kept.
 */
@Module
class DefaultDBComponentImpl(private val context: Context) {

    /**
     * A new helper on every call; the helpers open the same database file.
     */
    @get:Provides
    val openHelper: AppDaoMaster.UpgradeOpenHelper
        get() = AppDaoMaster.UpgradeOpenHelper(context, AppConstants.appTag)
}
