/*
 * Dagger module that provides the DemandDetail.View it was constructed with.
 */
package com.jalnomex.kfx.taskcontract.contract

import dagger.Module
import dagger.Provides

@Module
class DemandDetailViewModule(val view: DemandDetail.View) {
    @Provides
    fun provideView(): DemandDetail.View = view
}
