package com.jalnomex.kfx.community.contract

import dagger.Component
import com.jalnomex.kfx.community.di.module.model.ShareAdvModelModule
import com.jalnomex.kfx.community.presenter.ShareAdvInfoPresenter

/**
 * Takes the ShareAdvInfoContract view as a dependency together with ShareAdvModelModule.
 */
@Component(dependencies = [ShareAdvInfoContract.View::class], modules = [ShareAdvModelModule::class])
interface ShareAdvInfoPresenterComponent {
    fun getPresenter(): ShareAdvInfoPresenter
}
