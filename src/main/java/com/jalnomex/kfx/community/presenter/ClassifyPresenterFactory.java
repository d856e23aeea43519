/*
 * Dagger Factory for NeighbourhoodMemberPresenter that keeps a members injector, a
 * NeighbourhoodMemberContract.View provider and a NeighbourhoodModel provider, all of which get()
 * uses.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.NeighbourhoodMemberContract;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() creates a new NeighbourhoodMemberPresenter from the member view and NeighbourhoodModel
 * providers, then runs member injection on it.
 */
public final class ClassifyPresenterFactory implements Factory<NeighbourhoodMemberPresenter> {
    private final MembersInjector<NeighbourhoodMemberPresenter> membersInjector;
    private final Provider<NeighbourhoodMemberContract.View> viewProvider;
    private final Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider;

    public ClassifyPresenterFactory(MembersInjector<NeighbourhoodMemberPresenter> membersInjector, Provider<NeighbourhoodMemberContract.View> viewProvider, Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider) {
        // The asserts only run with assertions enabled. Without them a null provider is kept and
        // shows up as a NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public NeighbourhoodMemberPresenter get() {
        // Arguments are evaluated left to right, so the view is obtained before the model. Member
        // injection follows construction, so injected fields are not visible inside the
        // presenter's constructor.
        return MembersInjectors.injectMembers(membersInjector, new NeighbourhoodMemberPresenter(viewProvider.get(), modelProvider.get()));
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static Factory<NeighbourhoodMemberPresenter> create(MembersInjector<NeighbourhoodMemberPresenter> membersInjector, Provider<NeighbourhoodMemberContract.View> viewProvider, Provider<com.jalnomex.kfx.core.model.api.NeighbourhoodModel> modelProvider) {
        return new ClassifyPresenterFactory(membersInjector, viewProvider, modelProvider);
    }
}
