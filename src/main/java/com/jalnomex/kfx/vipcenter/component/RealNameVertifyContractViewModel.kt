/*
 * Dagger module that hands the given RealNameVertifyView instance to whatever the component
 * injects.
 */
package com.jalnomex.kfx.vipcenter.component

import dagger.Module
import dagger.Provides

@Module
class RealNameVertifyContractViewModel(val view: RealNameVertifyContract.RealNameVertifyView) {
    @Provides
    fun provideView(): RealNameVertifyContract.RealNameVertifyView = view
}
