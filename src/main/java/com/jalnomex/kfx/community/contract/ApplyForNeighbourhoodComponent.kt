package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.presenter.ApplyForNeighbourhoodPresenter
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule

/**
 *
 * @ClassDescription : 申请小区
 **/
@dagger.Component(
    modules = [
        ApplyForNeighbourhoodContractViewModel::class,
        NeighbourhoodModelModule::class
    ]
)
interface ApplyForNeighbourhoodComponent {
    /**
     * A read-only property, so access it without parentheses.
     */
    val presenter: ApplyForNeighbourhoodPresenter
}
