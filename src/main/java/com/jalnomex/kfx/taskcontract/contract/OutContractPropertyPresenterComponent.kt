package com.jalnomex.kfx.taskcontract.contract

import a.c_2
import com.jalnomex.kfx.taskcontract.modelmodule.OutContractPropertyModelModule
import com.jalnomex.kfx.taskcontract.presenter.OutContractpropertyImpl

@c_2(b = [OutContractPropertyViewModule::class, OutContractPropertyModelModule::class])
public interface OutContractPropertyPresenterComponent {
    /**
     * Returns the concrete OutContractpropertyImpl, not the Presenter interface, so callers see
     * the implementation type.
     */
    fun getPresenter(): OutContractpropertyImpl
}
