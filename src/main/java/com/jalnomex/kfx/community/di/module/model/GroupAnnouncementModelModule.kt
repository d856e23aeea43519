package com.jalnomex.kfx.community.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.GroupAnnouncementStore
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.GroupAnnouncementRepository
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

/**
 * 描述: 提供群公告数据模型
 */
@Module
class GroupAnnouncementModelModule(internal var context: Context) {

  @Provides
  fun provideGroupAnnouncementModel(): GroupAnnouncementStore {
    // The helper name is taken from UserSession.getUserId() at provide time, so it follows the user
    // signed in then; throws if rxGsonComponent is null.
    return GroupAnnouncementRepository (
            AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
            , getApplication().rxGsonComponent!!.retrofit)
  }
}
