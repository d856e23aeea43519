/*
 * Dagger module that keeps the given VoucherCenterContract.View and provides that same instance
 * for injection.
 */
package com.jalnomex.kfx.vipcenter.component

import dagger.Module
import dagger.Provides

@Module
class VoucherCenterContractViewModel(val view : VoucherCenterContract.View) {
    @Provides
    fun provideView(): VoucherCenterContract.View = view
}
