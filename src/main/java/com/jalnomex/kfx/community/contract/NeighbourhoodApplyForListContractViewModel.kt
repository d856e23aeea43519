package com.jalnomex.kfx.community.contract

import dagger.Module

/**
 * Module that carries the view given to it when it is constructed, for use in building the
 * presenter.
 */
@Module
class NeighbourhoodApplyForListContractViewModel(
        val view: NeighbourhoodApplyForListContract.View
)
