/*
 * Provides the PurchaseTask.View handed to its constructor as Dagger's binding.
 */
package com.jalnomex.kfx.taskcontract.contract

import dagger.Module
import dagger.Provides

@Module
class PurchaseTaskViewModule(val view: PurchaseTask.View) {
    @Provides
    fun provideView(): PurchaseTask.View = view
}
