/*
 * Dagger component that assembles OutContractpropertyImpl from the view bound by
 * OutContractPropertyViewModule and the bindings in OutContractPropertyModelModule.
 */
package com.jalnomex.kfx.taskcontract.contract

import dagger.Component
import com.jalnomex.kfx.taskcontract.modelmodule.OutContractPropertyModelModule
import com.jalnomex.kfx.taskcontract.presenter.OutContractpropertyImpl

@Component(modules = [OutContractPropertyViewModule::class, OutContractPropertyModelModule::class])
public interface OutContractPropertyPresenterComponent {
    fun getPresenter(): OutContractpropertyImpl
}
