/*
 * Dagger module that hands the GroupMembersContract.View2 given to its constructor to anything
 * injecting that type.
 */
package com.jalnomex.kfx.community.di.module.view

import com.jalnomex.kfx.community.contract.GroupMembersContract
import dagger.Module
import dagger.Provides

/**
 * 推荐社群列表的View
 */
@Module
class CommAddHotCommunityViewModule(val value: GroupMembersContract.View2) {
    @Provides
    fun provideView(): GroupMembersContract.View2 = value
}
