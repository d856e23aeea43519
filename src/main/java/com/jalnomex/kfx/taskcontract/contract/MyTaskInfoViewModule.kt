/*
 * Binds a given task-info view; Dagger needs this module instance supplied explicitly.
 */
package com.jalnomex.kfx.taskcontract.contract

import dagger.Module
import dagger.Provides

@Module
class MyTaskInfoViewModule(val view: MyTaskInfoContract.View) {
    @Provides
    fun provideView(): MyTaskInfoContract.View = view
}
