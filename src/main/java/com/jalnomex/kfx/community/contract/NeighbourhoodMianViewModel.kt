/*
 * Dagger module that gives a component its nearby-person and neighbourhood views, each built by a
 * factory lambda registered through its setter. The setters must run before the component asks for
 * a view, or the provider falls back.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.community.contract.NeighbourhoodMianContract.NearbyPersonView
import com.jalnomex.kfx.community.contract.NeighbourhoodMianContract.NeighbourhoodView
import com.jalnomex.kfx.core.util.ClassInstantiator
import dagger.Module
import dagger.Provides

@Module
class NeighbourhoodMianViewModel {
    /**
     * These hold factories, not instances: each provider call invokes the lambda again, so a
     * lambda that builds a new object gives a fresh view for every injection.
     */
    private var nearbyPersonView : (() -> NearbyPersonView)? = null
    private var neighbourhoodView : (() -> NeighbourhoodView)? = null

    fun viewNearbyPerson(viewInit: ()->NearbyPersonView){
        nearbyPersonView = viewInit
    }
    fun viewNeighbourhood(viewInit: ()->NeighbourhoodView){
        neighbourhoodView = viewInit
    }

    /**
     * Falls back to a generated instance when no view has been set.
     */
    @Provides
    fun provideNearbyPersonView(): NearbyPersonView{
        return nearbyPersonView?.invoke()?:ClassInstantiator.instantiate(NearbyPersonView::class.java)
    }

    @Provides
    fun provideNeighbourhoodView(): NeighbourhoodView{
        return neighbourhoodView?.invoke()?:ClassInstantiator.instantiate(NeighbourhoodView::class.java)
    }
}
