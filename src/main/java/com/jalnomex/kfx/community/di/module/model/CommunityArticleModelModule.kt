package com.jalnomex.kfx.community.di.module.model

import android.content.Context
import com.jalnomex.kfx.core.app.getApplication
import com.jalnomex.kfx.core.constants.AppConstants
import com.jalnomex.kfx.core.model.api.MyArticleApi
import com.jalnomex.kfx.core.model.gen.AppDaoMaster
import com.jalnomex.kfx.core.model.impl.ArticleRepositoryImpl
import com.jalnomex.kfx.core.util.UserSession
import dagger.Module
import dagger.Provides

/**
 * 描述: 初始化文章数据
 */
@Module
class CommunityArticleModelModule(private val context: Context) {

  @Provides
  fun provideArticleModel(): MyArticleApi {

    // UserSession.getUserId() is read on each call, so the helper name follows the current user; "!!"
    // throws if rxGsonComponent is still null.
    return ArticleRepositoryImpl(
            AppDaoMaster.UpgradeOpenHelper(context, AppConstants.idPrefix + UserSession.getUserId())
            , getApplication().rxGsonComponent!!.retrofit)
  }

}
