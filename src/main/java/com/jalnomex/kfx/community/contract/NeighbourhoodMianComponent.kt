/*
 * Dagger component whose presenter property yields a NeighbourhoodMianPresenter built from
 * NeighbourhoodMianViewModel and NeighbourhoodModelModule.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.NeighbourhoodMianPresenter
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import dagger.Component

@Component(modules = [(NeighbourhoodMianViewModel::class),
        (NeighbourhoodModelModule::class)])
interface NeighbourhoodMianComponent {
    val presenter: NeighbourhoodMianPresenter
}
