package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.NeighbourhoodMemberPresenter
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import dagger.Component

@Component(modules = [(NeighbourhoodMemberContractViewModel::class),
        (NeighbourhoodModelModule::class)])
interface NeighbourhoodMemberComponent {
    /**
     * Each access asks Dagger for a presenter built with the member view module and
     * NeighbourhoodModelModule.
     */
    val getPresenter: NeighbourhoodMemberPresenter
}
