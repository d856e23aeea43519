/*
 * Dagger component building TaskDetailPresenterImpl, which takes its view from
 * TaskDetailContractViewModule and its other bindings from DemandModelModule; that view module
 * must be passed to the builder.
 */
package com.jalnomex.kfx.taskcontract.contract

import dagger.Component
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.TaskDetailPresenterImpl

@Component(modules = [TaskDetailContractViewModule::class, DemandModelModule::class])
public interface TaskDetailPresenterComponent {
    fun getPresenter(): TaskDetailPresenterImpl
}
