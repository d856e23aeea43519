/*
 * Dagger module that exposes its constructor-supplied ThumbUpCommentsContract.View.
 */
package com.jalnomex.kfx.community.contract

import dagger.Module
import dagger.Provides

@Module
class ThumbUpCommentsContractViewModel(val view: ThumbUpCommentsContract.View) {
    @Provides
    fun provideView(): ThumbUpCommentsContract.View = view
}
