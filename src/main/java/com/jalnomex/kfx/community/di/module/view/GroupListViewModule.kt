/*
 * Dagger module that hands the GroupListContract.View2 given to its constructor to anything
 * injecting that type.
 */
package com.jalnomex.kfx.community.di.module.view

import com.jalnomex.kfx.community.contract.GroupListContract
import dagger.Module
import dagger.Provides

/**
 * 我的社群列表的View
 */
@Module
class GroupListViewModule(val value: GroupListContract.View2) {
    @Provides
    fun provideView(): GroupListContract.View2 = value
}
