/*
 * Dagger module that hands the view passed to its constructor to injection.
 */
package com.jalnomex.kfx.community.contract

import dagger.Module
import dagger.Provides

@Module
class SelecterLinkManContractViewModel(
    val view: SelectorLinkManContract.View
) {
    @Provides
    fun provideView(): SelectorLinkManContract.View = view
}
