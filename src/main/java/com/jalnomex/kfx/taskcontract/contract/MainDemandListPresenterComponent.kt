package com.jalnomex.kfx.taskcontract.contract

import dagger.Component
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.MainDemandListPresenter

/**
 * Dagger generates the presenter from these two modules when providePresenter() is called.
 */
@Component(modules = [MainDemandListContract.View::class, DemandModelModule::class])
interface MainDemandListPresenterComponent {
  fun providePresenter(): MainDemandListPresenter
}
