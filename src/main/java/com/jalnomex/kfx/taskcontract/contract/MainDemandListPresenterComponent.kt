package com.jalnomex.kfx.taskcontract.contract

import dagger.Component
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.MainDemandListPresenter

/**
 * Dagger generates the presenter from the view, a dependency, and the model module when
 * providePresenter() is called.
 */
@Component(dependencies = [MainDemandListContract.View::class], modules = [DemandModelModule::class])
interface MainDemandListPresenterComponent {
  fun providePresenter(): MainDemandListPresenter
}
