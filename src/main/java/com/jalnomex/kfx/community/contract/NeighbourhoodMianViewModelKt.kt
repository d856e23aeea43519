/*
 * Creates a NeighbourhoodMianViewModel, applies init to it as receiver, and returns the configured
 * instance.
 */
package com.jalnomex.kfx.community.contract

fun neighbourhoodMianViewModel(init: NeighbourhoodMianViewModel.() -> Unit): NeighbourhoodMianViewModel {
    val viewModel = NeighbourhoodMianViewModel()
    viewModel.init()
    return viewModel
}
