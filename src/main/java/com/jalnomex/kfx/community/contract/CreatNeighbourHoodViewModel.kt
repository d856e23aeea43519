/*
 * Dagger module where a caller registers factory lambdas for the three create-neighbourhood views.
 * Each view is provided from its lambda, or through ClassInstantiator on the interface class when
 * no lambda was set. Factories must be registered before the component resolves the views.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.util.ClassInstantiator
import dagger.Module
import dagger.Provides

@Module
class CreatNeighbourHoodViewModel {
    /**
     * Stays null unless view is called. The plain View interface declares no members.
     */
    private var view : (() -> CreatNeighbourHoodContract.View)? = null
    private var canCreatNeighbourView : (() -> CreatNeighbourHoodContract.CanCreatNeighbourView)? = null
    private var creatNeighbourHoodView : (() -> CreatNeighbourHoodContract.CreatNeighbourHoodView)? = null


    fun view(viewInit : () -> CreatNeighbourHoodContract.View){
        this.view = viewInit
    }
    fun viewCanCreatNeighbour(viewInit : () -> CreatNeighbourHoodContract.CanCreatNeighbourView){
        this.canCreatNeighbourView = viewInit
    }
    fun viewCreatNeighbourHood(viewInit : () -> CreatNeighbourHoodContract.CreatNeighbourHoodView){
        this.creatNeighbourHoodView = viewInit
    }

    //未设置view时实例化一个默认的view
    @Provides
    fun provideView(): CreatNeighbourHoodContract.View {
        // Each call runs the lambda again, so whether the view is new or shared depends on what
        // the lambda returns.
        return view?.let { it() } ?:
                ClassInstantiator.instantiate(CreatNeighbourHoodContract.View::class.java)
    }

    @Provides
    fun provideCanCreatNeighbourView(): CreatNeighbourHoodContract.CanCreatNeighbourView {
        // Same fallback rule: with no registered factory, ClassInstantiator builds the
        // CanCreatNeighbourView interface type.
        return canCreatNeighbourView?.let { it() } ?:
        ClassInstantiator.instantiate(CreatNeighbourHoodContract.CanCreatNeighbourView::class.java)
    }

    @Provides
    fun provideCreatNeighbourHoodView(): CreatNeighbourHoodContract.CreatNeighbourHoodView {
        return creatNeighbourHoodView?.let { it() } ?:
        ClassInstantiator.instantiate(CreatNeighbourHoodContract.CreatNeighbourHoodView::class.java)
    }
}
