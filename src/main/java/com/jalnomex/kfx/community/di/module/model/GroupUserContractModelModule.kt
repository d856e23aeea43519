package com.jalnomex.kfx.community.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.UserContractStore
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.UserContractRepositoryImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

/**
 * 描述: 提供 UserContractStore
 */
@Module
class GroupUserContractModelModule(internal var context: Context) {

  @Provides
  fun provideHotGroupShareListModel(): UserContractStore {
    // A fresh helper per injection, named from the current UserSession.getUserId(); rxGsonComponent
    // must be set before this runs or "!!" throws.
    return UserContractRepositoryImpl(
            AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
            , getApplication().rxGsonComponent!!.retrofit)
  }
}
