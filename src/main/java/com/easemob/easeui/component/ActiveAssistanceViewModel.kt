/*
 * Dagger module that hands an already-created ActiveAssistanceContract.View to the
 * active-assistance presenter graph.
 */
package com.easemob.easeui.component

import com.easemob.easeui.contract.ActiveAssistanceContract
import dagger.Module
import dagger.Provides

@Module
class ActiveAssistanceViewModel(val view: ActiveAssistanceContract.View) {
    @Provides
    fun provideView(): ActiveAssistanceContract.View = view
}
