/*
 * Dagger component that builds a NeighboursSelectorPresenter from a selector view and a
 * neighbourhood model module, both supplied as dependencies.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.NeighboursSelectorPresenter
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import dagger.Component

@Component(dependencies = [NeighboursSelectorContract.View::class, NeighbourhoodModelModule::class])
interface NeighboursSelectorPresenterComponent {

    fun providePresenter(): NeighboursSelectorPresenter
}
