/*
 * Dagger component that builds a ContractPropertyPresenter from the model module and a module
 * wrapping the screen's view.
 */
package com.jalnomex.kfx.taskcontract.contract

import com.jalnomex.kfx.taskcontract.modelmodule.ContractPropertyModelModule
import com.jalnomex.kfx.taskcontract.presenter.ContractPropertyPresenter
import dagger.Component

@Component(modules = [ContractPropertyModelModule::class, ContractPropertyViewModule::class])
interface ContractPropertyPresenterComponent {

    /**
     * The view module takes a constructor argument, so callers must pass its instance to the
     * generated builder.
     */
    fun getPresenter(): ContractPropertyPresenter
}
