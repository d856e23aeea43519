package com.jalnomex.kfx.community.di.module.view

import com.jalnomex.kfx.community.contract.ProfileContract
import dagger.Module

/**
 * 社群设置的View（图标上传进度）
 */
@Module
class ProfileViewModule(val value: ProfileContract.View2)
