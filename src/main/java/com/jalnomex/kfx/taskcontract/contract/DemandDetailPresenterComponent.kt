/*
 * Dagger component that combines DemandModelModule with a DemandDetailViewModule wrapping the
 * screen's view to build DemandDetailPresenterImpl.
 */
package com.jalnomex.kfx.taskcontract.contract

import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.DemandDetailPresenterImpl
import dagger.Component

@Component(modules = [DemandModelModule::class, DemandDetailViewModule::class])
interface DemandDetailPresenterComponent {

    fun getPresenter(): DemandDetailPresenterImpl
}
