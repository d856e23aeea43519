package com.jalnomex.kfx.community.di.module.view

import com.jalnomex.kfx.community.contract.GroupListContract
import dagger.Module

/**
 * 我的社群列表的View
 */
@Module
class GroupListViewModule(val value: GroupListContract.View2)
