/*
 * Dagger Factory that creates a NeighbourhoodMianPresenter on each get() from a NearbyPersonView
 * provider, a NeighbourhoodView provider and a NeighbourhoodModel provider, then runs member
 * injection on it. Nothing is cached, so repeated calls yield distinct presenters.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.NeighbourhoodMianContract;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShareOptionsPresenterFactory implements Factory<NeighbourhoodMianPresenter> {
    private final MembersInjector<NeighbourhoodMianPresenter> membersInjector;
    private final Provider<NeighbourhoodMianContract.NearbyPersonView> viewProvider;
    /**
     * Named optionsProvider but supplies the NeighbourhoodView, passed second after the
     * NearbyPersonView.
     */
    private final Provider<NeighbourhoodMianContract.NeighbourhoodView> optionsProvider;
    private final Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider;

    public ShareOptionsPresenterFactory(MembersInjector<NeighbourhoodMianPresenter> membersInjector, Provider<NeighbourhoodMianContract.NearbyPersonView> viewProvider,
                                        Provider<NeighbourhoodMianContract.NeighbourhoodView> optionsProvider, Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider
    ) {
        // Active only with assertions enabled; otherwise null providers are stored and fail on the
        // first get() with a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert optionsProvider != null;
        this.optionsProvider = optionsProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public NeighbourhoodMianPresenter get() {
        // Arguments are evaluated left to right, and injection runs only after construction, so
        // the constructor cannot see injected members.
        return MembersInjectors.injectMembers(
                membersInjector, new NeighbourhoodMianPresenter(viewProvider.get(), optionsProvider.get(), modelProvider.get()));
    }

    /**
     * Static shortcut for the constructor, typed as Factory.
     */
    public static Factory<NeighbourhoodMianPresenter> create(MembersInjector<NeighbourhoodMianPresenter> membersInjector, Provider<NeighbourhoodMianContract.NearbyPersonView> viewProvider,
                                                                 Provider<NeighbourhoodMianContract.NeighbourhoodView> optionsProvider, Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider
    ) {
        return new ShareOptionsPresenterFactory(membersInjector, viewProvider, optionsProvider, modelProvider);
    }
}
