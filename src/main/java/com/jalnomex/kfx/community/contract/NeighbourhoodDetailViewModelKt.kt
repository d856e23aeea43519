/*
 * Creates a NeighbourhoodDetailViewModel, runs init on it as receiver to register view factories,
 * and returns it.
 */
package com.jalnomex.kfx.community.contract

fun neighbourhoodDetailViewModel(init: NeighbourhoodDetailViewModel.() -> Unit): NeighbourhoodDetailViewModel {
    val viewModel = NeighbourhoodDetailViewModel()
    viewModel.init()
    return viewModel
}
