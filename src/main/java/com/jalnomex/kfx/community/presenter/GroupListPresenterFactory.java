/*
 * Dagger Factory producing a new GroupListPresenter on each get() from a GroupListContract.View2
 * provider and a GroupStore provider, followed by member injection.
 */
package com.jalnomex.kfx.community.presenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupListPresenterFactory implements Factory<GroupListPresenter> {
    private final MembersInjector<GroupListPresenter> membersInjector;
    private final Provider<com.jalnomex.kfx.community.contract.GroupListContract.View2> viewProvider;
    private final Provider<com.jalnomex.kfx.core.model.api.GroupStore> modelProvider;

    public GroupListPresenterFactory(MembersInjector<GroupListPresenter> membersInjector, Provider<com.jalnomex.kfx.community.contract.GroupListContract.View2> viewProvider, Provider<com.jalnomex.kfx.core.model.api.GroupStore> modelProvider) {
        // Checked only with assertions enabled; otherwise nulls are stored and fail later in get()
        // with a NullPointerException.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public GroupListPresenter get() {
        // The presenter is constructed first and injected second, so the constructor sees only the
        // view and the GroupStore.
        return MembersInjectors.injectMembers(membersInjector, new GroupListPresenter(viewProvider.get(), modelProvider.get()));
    }

    /**
     * Static shortcut to the constructor, typed as Factory.
     */
    public static Factory<GroupListPresenter> create(MembersInjector<GroupListPresenter> membersInjector, Provider<com.jalnomex.kfx.community.contract.GroupListContract.View2> viewProvider, Provider<com.jalnomex.kfx.core.model.api.GroupStore> modelProvider) {
        return new GroupListPresenterFactory(membersInjector, viewProvider, modelProvider);
    }
}
