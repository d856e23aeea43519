package com.jalnomex.kfx.vipcenter.di.module.view

import com.jalnomex.kfx.vipcenter.component.VipCenterContract
import dagger.Module
import dagger.Provides

/**
 * Holds the personal centre's view, which the caller creates; Dagger cannot.
 */
@Module
class VipCenterViewModule(private val view: VipCenterContract.VipCenterView) {
    @Provides
    fun provideVipCenterView(): VipCenterContract.VipCenterView = view
}
