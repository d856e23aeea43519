package com.jalnomex.kfx.taskcontract.contract

import dagger.Component
import com.jalnomex.kfx.taskcontract.modelmodule.PropertyDetailModelModule
import com.jalnomex.kfx.taskcontract.presenter.PropertyDetailPresenter

/**
 * Unlike most components here, this one takes PropertyDetailContract.View itself as a dependency
 * rather than a view module class.
 */
@Component(dependencies = [PropertyDetailContract.View::class], modules = [PropertyDetailModelModule::class])
interface PropertyDetailPresenterComponent {
    fun getPresenter(): PropertyDetailPresenter
}
