/*
 * Dagger module that provides an already-created NotificationMessageContract.View to the
 * notification presenter graph.
 */
package com.easemob.easeui.component

import com.easemob.easeui.contract.NotificationMessageContract
import dagger.Module
import dagger.Provides

@Module
class NotificationMessageViewModel(val view: NotificationMessageContract.View) {
    @Provides
    fun provideView(): NotificationMessageContract.View = view
}
