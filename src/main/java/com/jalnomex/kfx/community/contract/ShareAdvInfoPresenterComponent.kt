package com.jalnomex.kfx.community.contract

import dagger.Component
import com.jalnomex.kfx.community.di.module.model.ShareAdvModelModule
import com.jalnomex.kfx.community.presenter.ShareAdvInfoPresenter

/**
 * Takes the ShareAdvInfoContract view together with ShareAdvModelModule.
 */
@Component(modules = [ShareAdvInfoContract.View::class, ShareAdvModelModule::class])
interface ShareAdvInfoPresenterComponent {
    fun getPresenter(): ShareAdvInfoPresenter
}
