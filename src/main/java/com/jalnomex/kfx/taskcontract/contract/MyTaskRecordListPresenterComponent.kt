/*
 * Dagger component building the record-list presenter from the demand model module and a
 * record-list view module.
 */
package com.jalnomex.kfx.taskcontract.contract

import dagger.Component
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.MyTaskRecordListPresenterImpl

@Component(modules = [DemandModelModule::class, MyTaskRecordListViewModule::class])
interface MyTaskRecordListPresenterComponent {
  fun getPresenter(): MyTaskRecordListPresenterImpl
}
