/*
 * Dagger module that hands the view given to its constructor to injected classes.
 */
package com.jalnomex.kfx.vipcenter.component

import dagger.Module
import dagger.Provides

@Module
class DepositKbToAlipayViewModel(val view: DepositKbToAlipayContract.View) {
    @Provides
    fun provideView(): DepositKbToAlipayContract.View = view
}
