/*
 * Dagger module that binds GroupMemberStore to a CommunityRepository, which gets a per-user
 * database helper and the app's Retrofit instance. GroupInfoPresenterComponent uses this module.
 */
package com.jalnomex.kfx.community.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.GroupMemberStore
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.CommunityRepository
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

/**
 * 描述: 提供群信息数据模型
 */
@Module
class GroupInfoModelModule(internal var context: Context) {

  /**
   * Without a scope, every GroupMemberStore request produces its own CommunityRepository instance.
   */
  @Provides
  fun provideGroupInfoModel(): GroupMemberStore {
    // The user id is read from UserSession at injection time. The "!!" fails if the
    // Retrofit-holding component has not been created.
    return CommunityRepository(
            AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
            , getApplication().rxGsonComponent!!.retrofit)
  }
}
