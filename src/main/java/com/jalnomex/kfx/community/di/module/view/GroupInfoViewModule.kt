/*
 * Dagger module that hands the GroupAnnouncementContract.View2 given to its constructor to
 * anything injecting that type.
 */
package com.jalnomex.kfx.community.di.module.view

import com.jalnomex.kfx.community.contract.GroupAnnouncementContract
import dagger.Module
import dagger.Provides

/**
 * 社群信息页的View
 */
@Module
class GroupInfoViewModule(val value: GroupAnnouncementContract.View2) {
    @Provides
    fun provideView(): GroupAnnouncementContract.View2 = value
}
