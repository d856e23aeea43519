/*
 * Dagger module that hands the FriendRequestContract.View2 given to its constructor to anything
 * injecting that type.
 */
package com.jalnomex.kfx.community.di.module.view

import com.jalnomex.kfx.community.contract.FriendRequestContract
import dagger.Module
import dagger.Provides

/**
 * 新的朋友列表的View
 */
@Module
class FriendRequestViewModule(val value: FriendRequestContract.View2) {
    @Provides
    fun provideView(): FriendRequestContract.View2 = value
}
