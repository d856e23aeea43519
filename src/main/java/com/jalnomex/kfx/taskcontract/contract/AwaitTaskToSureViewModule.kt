/*
 * Dagger module that supplies its constructor's AwaitTaskToSure.View to the graph.
 */
package com.jalnomex.kfx.taskcontract.contract

import dagger.Module
import dagger.Provides

@Module
class AwaitTaskToSureViewModule(val view: AwaitTaskToSure.View) {
    @Provides
    fun provideView(): AwaitTaskToSure.View = view
}
