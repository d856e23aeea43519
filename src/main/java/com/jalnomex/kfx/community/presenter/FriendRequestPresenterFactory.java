/*
 * Dagger Factory that creates a new FriendRequestPresenter on every get() from a
 * FriendRequestContract.View2 provider and a FriendModel provider, then runs member injection on
 * it before returning it.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.FriendRequestContract;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FriendRequestPresenterFactory implements Factory<FriendRequestPresenter> {
    private final MembersInjector<FriendRequestPresenter> membersInjector;
    private final Provider<FriendRequestContract.View2> viewProvider;
    private final Provider<com.jalnomex.kfx.core.model.api.FriendModel> modelProvider;

    public FriendRequestPresenterFactory(MembersInjector<FriendRequestPresenter> membersInjector, Provider<FriendRequestContract.View2> viewProvider, Provider<com.jalnomex.kfx.core.model.api.FriendModel> modelProvider) {
        // Enforced only when assertions are enabled; otherwise null providers are stored and the
        // failure appears in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public FriendRequestPresenter get() {
        // The view is fetched before the model, and injection follows construction, so injected
        // members are absent inside the constructor.
        return MembersInjectors.injectMembers(
                membersInjector, new FriendRequestPresenter(viewProvider.get(), modelProvider.get()));
    }

    /**
     * Static equivalent of the constructor.
     */
    public static Factory<FriendRequestPresenter> create(MembersInjector<FriendRequestPresenter> membersInjector, Provider<FriendRequestContract.View2> viewProvider, Provider<com.jalnomex.kfx.core.model.api.FriendModel> modelProvider) {
        return new FriendRequestPresenterFactory(membersInjector, viewProvider, modelProvider);
    }
}
