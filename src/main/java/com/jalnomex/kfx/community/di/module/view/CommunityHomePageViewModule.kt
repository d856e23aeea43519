/*
 * Dagger module that hands the ListCallbacks.ListResultListener given to its constructor to
 * anything injecting that type.
 */
package com.jalnomex.kfx.community.di.module.view

import com.jalnomex.kfx.community.contract.ListCallbacks
import dagger.Module
import dagger.Provides

/**
 * 社群首页（热门社群、热门分享）的View
 */
@Module
class CommunityHomePageViewModule(val value: ListCallbacks.ListResultListener) {
    @Provides
    fun provideView(): ListCallbacks.ListResultListener = value
}
