/*
 * Dagger component whose CreatNeighbourHoodPresenter is built only from the view module and
 * NeighbourhoodModelModule.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.CreatNeighbourHoodPresenter
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import dagger.Component

@Component(modules = [CreatNeighbourHoodViewModel::class, NeighbourhoodModelModule::class])
interface CreatNeighbourHoodComponent{
  val presenter: CreatNeighbourHoodPresenter
}
