/*
 * Dagger module that gives out the apply-for-list view it received at construction.
 */
package com.jalnomex.kfx.community.contract

import dagger.Module
import dagger.Provides

@Module
class NeighbourhoodApplyForListContractViewModel(
        val view: NeighbourhoodApplyForListContract.View
) {
    @Provides
    fun provideView(): NeighbourhoodApplyForListContract.View = view
}
