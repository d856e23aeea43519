/*
 * Builds an AwaitTaskToSurePresenter with Dagger, taking its view from AwaitTaskToSureViewModule
 * and its remaining bindings from DemandModelModule.
 */
package com.jalnomex.kfx.taskcontract.contract

import dagger.Component
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.AwaitTaskToSurePresenter

@Component(modules = [DemandModelModule::class, AwaitTaskToSureViewModule::class])
public interface AwaitTaskToSurePresenterComponent {
    fun getPresenter(): AwaitTaskToSurePresenter
}
