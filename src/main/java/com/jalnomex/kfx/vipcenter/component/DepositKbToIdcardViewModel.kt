/*
 * Dagger module that hands the view given to its constructor to injected classes.
 */
package com.jalnomex.kfx.vipcenter.component

import dagger.Module
import dagger.Provides

@Module
class DepositKbToIdcardViewModel(val view: DepositKbToIdcardContract.View) {
    @Provides
    fun provideView(): DepositKbToIdcardContract.View = view
}
