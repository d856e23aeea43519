/*
 * Exposes the view given at construction to Dagger as the injectable BindingIdCardContractView.
 */
package com.jalnomex.kfx.vipcenter.component

import dagger.Module
import dagger.Provides

@Module
class BindingIdCardViewModule(
        val view: BindingIdCardContract.BindingIdCardContractView) {
    @Provides
    fun provideView(): BindingIdCardContract.BindingIdCardContractView = view
}
