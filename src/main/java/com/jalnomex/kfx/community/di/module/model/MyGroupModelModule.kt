/*
 * Dagger module that binds the general BaseApi type to an EmptyRepositoryImpl, which is built with
 * the current user's database helper and the app's Retrofit instance.
 */
package com.jalnomex.kfx.community.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.BaseApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.EmptyRepositoryImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

/**
 * 描述: 初始化我的群聊
 */
@Module
class MyGroupModelModule(internal var context: Context) {

  /**
   * There is no scope, so each BaseApi injection creates a new EmptyRepositoryImpl and helper.
   */
  @Provides
  fun provideMyGroupModel(): BaseApi {
    // The helper name combines idPrefix with UserSession.getUserId() read now. This requires
    // rxGsonComponent to be non-null.
    return EmptyRepositoryImpl(
            AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
            , getApplication().rxGsonComponent!!.retrofit)
  }
}
