/*
 * Dagger module that returns the GroupInfoV2 view passed to its constructor.
 */
package com.jalnomex.kfx.community.contract

import dagger.Module
import dagger.Provides

@Module
class GroupInfoV2ContractViewModel(
        val view: GroupInfoV2Contract.View
) {
    @Provides
    fun provideView(): GroupInfoV2Contract.View = view
}
