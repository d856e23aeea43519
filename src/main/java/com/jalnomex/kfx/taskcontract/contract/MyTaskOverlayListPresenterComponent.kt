/*
 * Dagger component building the overlay-list presenter; the view module instance must be passed to
 * its builder.
 */
package com.jalnomex.kfx.taskcontract.contract

import dagger.Component
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.MyTaskOverlayListPresenterImpl

@Component(modules = [DemandModelModule::class, MyTaskOverlayListViewModule::class])
interface MyTaskOverlayListPresenterComponent {
  fun getPresenter(): MyTaskOverlayListPresenterImpl
}
