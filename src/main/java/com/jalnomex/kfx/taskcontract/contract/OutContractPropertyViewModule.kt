/*
 * Binds the OutContractPropertyContract.View passed in, so the component builder must be given
 * this module instance.
 */
package com.jalnomex.kfx.taskcontract.contract

import dagger.Module
import dagger.Provides

@Module
class OutContractPropertyViewModule(val view: OutContractPropertyContract.View) {
    @Provides
    fun provideView(): OutContractPropertyContract.View = view
}
