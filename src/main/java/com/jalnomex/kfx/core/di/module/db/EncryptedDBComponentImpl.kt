package com.jalnomex.kfx.core.di.module.db

import android.content.Context
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import dagger.Module
import dagger.Provides

/**
 * A database of its own for data meant to be kept encrypted. The build has no SQLCipher, so the
 * file is an ordinary SQLite database; only its name sets it apart from DefaultDBComponentImpl's.
 */
@Module
class EncryptedDBComponentImpl(private val context: Context) {

    @get:Provides
    val openHelper: AppDaoMaster.UpgradeOpenHelper
        get() = AppDaoMaster.UpgradeOpenHelper(context, AppConstants.appTag + "_encrypted")
}
