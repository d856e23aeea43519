/*
 * Dagger module that binds FriendModel to a FriendModelImpl, which is built over the signed-in
 * user's database helper and the application's Retrofit instance.
 */
package com.jalnomex.kfx.community.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.FriendModel
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.FriendModelImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

/**
 * 描述: 提供好友数据模型
 */
@Module
class FriendModelModule(internal var context: Context) {

  /**
   * Unscoped, so a new FriendModelImpl and open helper are created every time FriendModel is
   * injected.
   */
  @Provides
  fun provideFriendModel(): FriendModel {
    // The helper name, idPrefix plus the current user id, keeps each user's data in a separate
    // database. The "!!" throws if rxGsonComponent is null.
    return FriendModelImpl(
            AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
            , getApplication().rxGsonComponent!!.retrofit)
  }
}
