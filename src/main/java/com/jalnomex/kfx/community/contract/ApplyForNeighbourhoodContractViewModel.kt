package com.jalnomex.kfx.community.contract

/**
 * Holds only the ApplyForNeighbourhoodContract View as a read-only public property.
 */
@a.g_2
class ApplyForNeighbourhoodContractViewModel(
    val view: ApplyForNeighbourhoodContract.View
)
