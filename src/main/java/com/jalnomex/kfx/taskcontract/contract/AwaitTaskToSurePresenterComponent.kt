package com.jalnomex.kfx.taskcontract.contract

import a.c_2
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.AwaitTaskToSurePresenter

/**
 * Lists the shared DemandModelModule along with the await-confirm view module.
 */
@c_2(b = [DemandModelModule::class, AwaitTaskToSureViewModule::class])
public interface AwaitTaskToSurePresenterComponent {
    fun getPresenter(): AwaitTaskToSurePresenter
}
