/*
 * Dagger Factory for NeighbourhoodApplyForListPresenter. Each get() takes one
 * NeighbourhoodApplyForListContract.View and one NeighbourhoodModel from the stored providers,
 * constructs a new presenter and applies member injection before returning it.
 */
package com.jalnomex.kfx.community.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SubscriptionPresenterFactory
        implements Factory<NeighbourhoodApplyForListPresenter> {
    private final MembersInjector<NeighbourhoodApplyForListPresenter> membersInjector;
    private final Provider<com.jalnomex.kfx.community.contract.NeighbourhoodApplyForListContract.View> viewProvider;
    private final Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider;

    /**
     * Stores references only; no provider is called until get().
     */
    public SubscriptionPresenterFactory(MembersInjector<NeighbourhoodApplyForListPresenter> membersInjector, Provider<com.jalnomex.kfx.community.contract.NeighbourhoodApplyForListContract.View> viewProvider, Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider) {
        // Effective only with assertions enabled; otherwise a null provider is kept and get()
        // later throws a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public NeighbourhoodApplyForListPresenter get() {
        // A fresh presenter is returned on each call with no caching, and its constructor runs
        // before any member injection.
        return MembersInjectors.injectMembers(
                membersInjector, new NeighbourhoodApplyForListPresenter(viewProvider.get(), modelProvider.get()));
    }

    /**
     * Static shortcut to the constructor.
     */
    public static Factory<NeighbourhoodApplyForListPresenter> create(MembersInjector<NeighbourhoodApplyForListPresenter> membersInjector, Provider<com.jalnomex.kfx.community.contract.NeighbourhoodApplyForListContract.View> viewProvider, Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider) {
        return new SubscriptionPresenterFactory(membersInjector, viewProvider, modelProvider);
    }
}
