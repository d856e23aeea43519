package com.jalnomex.kfx.taskcontract.contract

import dagger.Component
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.MyTaskPresenterV2Impl

/**
 * Takes TaskMainMapContract.View as a dependency instead of a view module class.
 */
@Component(dependencies = [TaskMainMapContract.View::class], modules = [DemandModelModule::class])
public interface TaskMainMapPresenterComponent {
    /**
     * The presenter type is MyTaskPresenterV2Impl, not one named after the map.
     */
    fun getPresenter(): MyTaskPresenterV2Impl
}
