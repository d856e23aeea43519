package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.AnnounceAndEnterNeighbourPresenter
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule
import dagger.Component

@Component(
    modules = [
        AnnounceAndEnterNeighbourViewModel::class,
        NeighbourhoodModelModule::class
    ]
)
interface AnnounceAndEnterNeighbourComponent {
    /**
     * This is a property named presenter, so Java callers see it as getPresenter().
     */
    val presenter: AnnounceAndEnterNeighbourPresenter
}
