/*
 * Dagger module that hands the view given to its constructor to injected classes.
 */
package com.jalnomex.kfx.vipcenter.component

import dagger.Module
import dagger.Provides

@Module
class IdCardInfoContractViewModel(val view: IdCardInfoContract.View) {
    @Provides
    fun provideView(): IdCardInfoContract.View = view
}
