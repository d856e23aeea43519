/*
 * Dagger module that binds GroupStore to a GroupRepositoryImpl, which is backed by the current
 * user's database helper and the shared Retrofit instance.
 */
package com.jalnomex.kfx.community.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.GroupStore
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.GroupRepositoryImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

/**
 * 描述: 提供群列表数据模型
 */
@Module
class GroupListModelModule (private val context: Context) {
  /**
   * This method is unscoped, so callers each receive a separate GroupRepositoryImpl.
   */
  @Provides
  fun provideHotGroupListModelModel(): GroupStore {
    // The database is named from idPrefix and the user id current at this call. A null
    // rxGsonComponent makes "!!" throw here.
    return GroupRepositoryImpl(
            AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
            , getApplication().rxGsonComponent!!.retrofit)
  }
}
