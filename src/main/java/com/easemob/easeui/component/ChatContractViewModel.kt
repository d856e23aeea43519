/*
 * Dagger module that provides a caller-supplied ChatContractView to the chat presenter graph.
 */
package com.easemob.easeui.component

import dagger.Module
import dagger.Provides

@Module
class ChatContractViewModel(val view: ChatContract.ChatContractView) {
    @Provides
    fun provideView(): ChatContract.ChatContractView = view
}
