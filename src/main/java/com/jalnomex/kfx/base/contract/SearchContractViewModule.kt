/*
 * Supplies the search view passed in by constructor to Dagger.
 */
package com.jalnomex.kfx.base.contract

import dagger.Module
import dagger.Provides

@Module
class SearchContractViewModule(
    val view: SearchContract.View
) {


    @Provides
    fun provideView() = view
}
