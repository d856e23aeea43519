/*
 * Dagger module that hands the ProfileContract.View2 given to its constructor to anything
 * injecting that type.
 */
package com.jalnomex.kfx.community.di.module.view

import com.jalnomex.kfx.community.contract.ProfileContract
import dagger.Module
import dagger.Provides

/**
 * 社群设置的View（图标上传进度）
 */
@Module
class ProfileViewModule(val value: ProfileContract.View2) {
    @Provides
    fun provideView(): ProfileContract.View2 = value
}
