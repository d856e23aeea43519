package com.jalnomex.kfx.taskcontract.contract

import dagger.Component
import com.jalnomex.kfx.taskcontract.modelmodule.PropertyDetailModelModule
import com.jalnomex.kfx.taskcontract.presenter.PropertyDetailPresenter

/**
 * Unlike most components here, this list names PropertyDetailContract.View itself rather than a
 * view module class.
 */
@Component(modules = [PropertyDetailContract.View::class, PropertyDetailModelModule::class])
interface PropertyDetailPresenterComponent {
    fun getPresenter(): PropertyDetailPresenter
}
