/*
 * Dagger module that hands the AnnouncementContract.View2 given to its constructor to anything
 * injecting that type.
 */
package com.jalnomex.kfx.community.di.module.view

import com.jalnomex.kfx.community.contract.AnnouncementContract
import dagger.Module
import dagger.Provides

/**
 * 群公告详情（查看、发布、编辑）的View
 */
@Module
class AnnouncementViewModule(val value: AnnouncementContract.View2) {
    @Provides
    fun provideView(): AnnouncementContract.View2 = value
}
