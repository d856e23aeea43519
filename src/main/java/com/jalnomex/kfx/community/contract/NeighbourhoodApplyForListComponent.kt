/*
 * Dagger component whose presenter property returns a NeighbourhoodApplyForListPresenter. It
 * combines the view from NeighbourhoodApplyForListContractViewModel with NeighbourhoodModelModule.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.NeighbourhoodApplyForListPresenter
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import dagger.Component

@Component(modules = [(NeighbourhoodApplyForListContractViewModel::class), (NeighbourhoodModelModule::class)])
interface NeighbourhoodApplyForListComponent {
    val presenter: NeighbourhoodApplyForListPresenter
}
