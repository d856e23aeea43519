/*
 * Dagger module that provides the ContractProperty.View it was constructed with.
 */
package com.jalnomex.kfx.taskcontract.contract

import dagger.Module
import dagger.Provides

@Module
class ContractPropertyViewModule(val view: ContractProperty.View) {
    @Provides
    fun provideView(): ContractProperty.View = view
}
