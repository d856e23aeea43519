package com.jalnomex.kfx.taskcontract.contract

import a.c_2
import com.jalnomex.kfx.taskcontract.modelmodule.PropertyDetailModelModule
import com.jalnomex.kfx.taskcontract.presenter.PropertyDetailPresenter

/**
 * Unlike most components here, this list names PropertyDetailContract.View itself rather than a
 * view module class.
 */
@c_2(b = [PropertyDetailContract.View::class, PropertyDetailModelModule::class])
interface PropertyDetailPresenterComponent {
    fun getPresenter(): PropertyDetailPresenter
}
