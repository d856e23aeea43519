package com.jalnomex.kfx.base.contract

import dagger.Module
import dagger.Provides

/**
 * Hands the reset-password screen to its presenter.
 */
@Module
class ResetPasswordPresenterModule(private val view: ResetPasswordContract.View) {

    @Provides
    fun provideView(): ResetPasswordContract.View = view
}
