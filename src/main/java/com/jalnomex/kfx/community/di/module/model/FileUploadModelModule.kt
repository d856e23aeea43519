/*
 * Dagger module that binds FileUploadModel to a FileUploadModelImpl, which is given a helper for
 * the current user's database and the shared Retrofit instance.
 */
package com.jalnomex.kfx.community.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.FileUploadModel
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.FileUploadModelImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

/**
 * 描述: 提供文件上传数据模型
 */
@Module
class FileUploadModelModule (private val context: Context) {
  /**
   * There is no scope, so repeated injections never share one FileUploadModelImpl.
   */
  @Provides
  fun provideFileUploadModel(): FileUploadModel {
    // Throws if rxGsonComponent has not been set yet. The database name is idPrefix joined to
    // UserSession.getUserId() as read at this moment.
    return FileUploadModelImpl(
            AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
            , getApplication().rxGsonComponent!!.retrofit)
  }
}
