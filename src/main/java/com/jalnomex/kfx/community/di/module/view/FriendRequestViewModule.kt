package com.jalnomex.kfx.community.di.module.view

import com.jalnomex.kfx.community.contract.FriendRequestContract
import dagger.Module

/**
 * 新的朋友列表的View
 */
@Module
class FriendRequestViewModule(val value: FriendRequestContract.View2)
