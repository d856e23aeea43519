/*
 * Dagger module that hands out the neighbourhood member view given at construction, for use by
 * NeighbourhoodMemberComponent.
 */
package com.jalnomex.kfx.community.contract

import dagger.Module
import dagger.Provides

/**
 * 小区成员
 */
@Module
class NeighbourhoodMemberContractViewModel(
        val view: NeighbourhoodMemberContract.View
) {
    @Provides
    fun provideView(): NeighbourhoodMemberContract.View = view
}
