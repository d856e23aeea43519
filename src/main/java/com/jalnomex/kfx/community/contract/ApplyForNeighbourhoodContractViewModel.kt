/*
 * Dagger module holding the constructor-supplied View, with no provider methods.
 */
package com.jalnomex.kfx.community.contract

@dagger.Module
class ApplyForNeighbourhoodContractViewModel(
    val view: ApplyForNeighbourhoodContract.View
)
