/*
 * Dagger module that hands the view given to its constructor to injection.
 */
package com.jalnomex.kfx.community.contract

import dagger.Module
import dagger.Provides

@Module
class AddGroupChatContractViewModel(val view: AddGroupChatContract.View) {
    @Provides
    fun provideView(): AddGroupChatContract.View = view
}
