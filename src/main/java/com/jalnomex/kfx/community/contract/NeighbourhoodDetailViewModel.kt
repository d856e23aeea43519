/*
 * Holds optional factories for the five neighbourhood-detail views and hands them to Dagger. A
 * viewX setter stores a lambda, and the matching @Provides method calls that lambda when the view
 * is needed. If no lambda was set, it falls back to ClassInstantiator for the contract interface.
 * This instance must be given to the component builder, because an instance Dagger creates itself
 * has every factory null.
 */
package com.jalnomex.kfx.community.contract

import com.jalnomex.kfx.core.util.ClassInstantiator
import dagger.Module
import dagger.Provides

@Module
class NeighbourhoodDetailViewModel {
    /**
     * Stores a factory rather than a view, so the view is only created when Dagger asks for it.
     */
    private var infoView: (() -> NeighbourhoodDetailContract.InfoView)? = null
    private var memberView: (() -> NeighbourhoodDetailContract.MemberView)? = null
    private var demanndListView: (() -> NeighbourhoodDetailContract.DemanndListView)? = null
    private var somethingNewListView: (() -> NeighbourhoodDetailContract.SomethingNewListView)? = null
    private var activityNewListView: (() -> NeighbourhoodDetailContract.ActivityListView)? = null



    /**
     * A later call replaces the earlier factory, so only the last one registered is used.
     */
    fun viewInfo(viewInit: () -> NeighbourhoodDetailContract.InfoView) {
        infoView = viewInit
    }

    @Provides
    fun provideInfoView(): NeighbourhoodDetailContract.InfoView {
        // There is no scope annotation, so each injection calls the lambda again and can get a
        // fresh view each time.
        return infoView?.invoke() ?: ClassInstantiator.instantiate(NeighbourhoodDetailContract.InfoView::class.java)
    }

    fun viewMember(viewInit: () -> NeighbourhoodDetailContract.MemberView) {
        memberView = viewInit
    }

    @Provides
    fun provideMemberView(): NeighbourhoodDetailContract.MemberView {
        return memberView?.invoke() ?: ClassInstantiator.instantiate(NeighbourhoodDetailContract.MemberView::class.java)
    }


    fun viewDemanndList(viewInit: () -> NeighbourhoodDetailContract.DemanndListView) {
        demanndListView = viewInit
    }

    @Provides
    fun provideDemanndListView(): NeighbourhoodDetailContract.DemanndListView {
        return demanndListView?.invoke() ?: ClassInstantiator.instantiate(NeighbourhoodDetailContract.DemanndListView::class.java)
    }

    fun viewSomethingNewList(viewInit: () -> NeighbourhoodDetailContract.SomethingNewListView) {
        somethingNewListView = viewInit
    }

    @Provides
    fun provideSomethingNewListView(): NeighbourhoodDetailContract.SomethingNewListView {
        return somethingNewListView?.invoke() ?: ClassInstantiator.instantiate(NeighbourhoodDetailContract.SomethingNewListView::class.java)
    }


    fun viewActivityList(viewInit: () -> NeighbourhoodDetailContract.ActivityListView) {
        activityNewListView = viewInit
    }

    @Provides
    fun provideActivityListView(): NeighbourhoodDetailContract.ActivityListView {
        // Reads activityNewListView, the field that viewActivityList fills.
        return activityNewListView?.invoke() ?: ClassInstantiator.instantiate(NeighbourhoodDetailContract.ActivityListView::class.java)
    }
}
