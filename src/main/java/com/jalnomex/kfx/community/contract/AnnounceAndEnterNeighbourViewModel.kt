/*
 * Dagger module that holds the View passed to its constructor.
 */
package com.jalnomex.kfx.community.contract

@dagger.Module
class AnnounceAndEnterNeighbourViewModel(
    val view: AnnounceAndEnterNeighbourContract.View
)
