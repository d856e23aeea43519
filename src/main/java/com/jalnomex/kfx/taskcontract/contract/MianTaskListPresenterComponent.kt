/*
 * Dagger component building the main task-list presenter from the demand model module and the view
 * module.
 */
package com.jalnomex.kfx.taskcontract.contract

import dagger.Component
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.MainTaskListPresenterImpl

@Component(modules = [DemandModelModule::class, MainTaskListViewModule::class])
interface MianTaskListPresenterComponent {
  fun getPresenter(): MainTaskListPresenterImpl
}
