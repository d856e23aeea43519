package com.jalnomex.kfx.taskcontract.contract

import a.c_2
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.TaskDetailPresenterImpl

@c_2(b = [TaskDetailContractViewModule::class, DemandModelModule::class])
public interface TaskDetailPresenterComponent {
    /**
     * Returns the concrete TaskDetailPresenterImpl rather than an interface.
     */
    fun getPresenter(): TaskDetailPresenterImpl
}
