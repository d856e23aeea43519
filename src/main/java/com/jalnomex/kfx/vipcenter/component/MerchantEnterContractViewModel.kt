/*
 * Dagger module that hands the View2 given to its constructor to injected classes.
 */
package com.jalnomex.kfx.vipcenter.component

import dagger.Module
import dagger.Provides

@Module
class MerchantEnterContractViewModel(val view: MerchantEnterContract.View2) {
    @Provides
    fun provideView(): MerchantEnterContract.View2 = view
}
