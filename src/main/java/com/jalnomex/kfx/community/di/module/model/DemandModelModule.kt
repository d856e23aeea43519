/*
 * Dagger module that binds DemandModel to a DemandModelImpl, which gets a per-user database open
 * helper and the application's Retrofit instance.
 */
package com.jalnomex.kfx.community.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.DemandModel
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.DemandModelImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

/**
 * 描述: 提供需求数据模型
 */
@Module
class DemandModelModule(internal var context: Context) {

  /**
   * Neither the module nor this method has a scope, so each injection builds a new DemandModelImpl
   * and a new helper.
   */
  @Provides
  fun provideDemandModel(): DemandModel {
    // The database name is idPrefix plus the user id read right now, so a later user switch needs
    // a fresh injection.
    return DemandModelImpl(
            AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
            , getApplication().rxGsonComponent!!.retrofit)
  }
}
