/*
 * Dagger component assembling the task-info presenter from the demand model module and the
 * task-info view module.
 */
package com.jalnomex.kfx.taskcontract.contract

import dagger.Component
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.MyTaskInfoPresenterImpl

@Component(modules = [DemandModelModule::class, MyTaskInfoViewModule::class])
interface MyTaskInfoPresenterComponent {
  fun getPresenter(): MyTaskInfoPresenterImpl
}
