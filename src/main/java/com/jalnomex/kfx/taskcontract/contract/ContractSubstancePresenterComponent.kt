/*
 * Dagger component that assembles a ContractSubstancePresenter from four modules: its own model
 * module, file upload, demand model and activity view.
 */
package com.jalnomex.kfx.taskcontract.contract

import com.jalnomex.kfx.core.di.model.ActivityViewModule
import com.jalnomex.kfx.core.di.model.FileUploadModelModule
import com.jalnomex.kfx.taskcontract.modelmodule.ContractSubstanceModelModule
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule
import com.jalnomex.kfx.taskcontract.presenter.ContractSubstancePresenter
import dagger.Component

@Component(
    modules = [ContractSubstanceModelModule::class,
        FileUploadModelModule::class,
        DemandModelModule::class,
        ActivityViewModule::class]
)
interface ContractSubstancePresenterComponent {

    /**
     * Exposes the presenter; any listed module that needs constructor arguments must be handed to
     * the generated builder first.
     */
    fun providePresenter(): ContractSubstancePresenter
}
