/*
 * Dagger Factory that builds a new NeighboursSelectorPresenter on every get() from a
 * NeighboursSelectorContract.View provider and a NeighbourhoodModel provider, then applies member
 * injection to it.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.NeighboursSelectorContract;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContentPresenterFactory implements Factory<NeighboursSelectorPresenter> {
    private final MembersInjector<NeighboursSelectorPresenter> membersInjector;
    private final Provider<NeighboursSelectorContract.View> viewProvider;
    private final Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider;

    public ContentPresenterFactory(MembersInjector<NeighboursSelectorPresenter> membersInjector, Provider<NeighboursSelectorContract.View> viewProvider, Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider) {
        // These asserts take effect only with assertions enabled; otherwise null providers are
        // accepted and fail later in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public NeighboursSelectorPresenter get() {
        // The view is requested before the model. The presenter is returned directly without being
        // cached, so each call yields a distinct instance.
        return MembersInjectors.injectMembers(membersInjector, new NeighboursSelectorPresenter(viewProvider.get(), modelProvider.get()));
    }

    /**
     * Static shortcut for the constructor.
     */
    public static Factory<NeighboursSelectorPresenter> create(MembersInjector<NeighboursSelectorPresenter> membersInjector, Provider<NeighboursSelectorContract.View> viewProvider, Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider) {
        return new ContentPresenterFactory(membersInjector, viewProvider, modelProvider);
    }
}
