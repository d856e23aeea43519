package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.NeighbourhoodMemberPresenter
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import dagger.Component

@Component(modules = [(NeighbourhoodMemberContractViewModel::class),
        (NeighbourhoodModelModule::class)])
interface NeighbourhoodMemberComponent {
    /**
     * Each call asks Dagger for a presenter built with the member view module and
     * NeighbourhoodModelModule.
     */
    fun getPresenter(): NeighbourhoodMemberPresenter
}
