package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.GroupAnnouncementContract;
import com.jalnomex.kfx.core.model.api.GroupAnnouncementStore;
import com.jalnomex.kfx.core.model.api.GroupMemberStore;
import com.jalnomex.kfx.core.model.api.UserContractStore;

import javax.inject.Provider;

/**
 * Dagger factory for GroupPresenter. The view, contract store, member store and announcement store
 * providers map by position to the presenter's constructor, so reordering one side must be
 * mirrored on the other.
 */
public final class GroupPresenterFactory implements dagger.internal.Factory<GroupPresenter> {
    private final dagger.MembersInjector<GroupPresenter> membersInjector;

    private final Provider<GroupAnnouncementContract.View2> viewProvider;

    private final Provider<UserContractStore> modelProvider;

    private final Provider<GroupMemberStore> apiProvider;

    private final Provider<GroupAnnouncementStore> announcementProvider;

    public GroupPresenterFactory(
            dagger.MembersInjector<GroupPresenter> membersInjector,
            Provider<GroupAnnouncementContract.View2> viewProvider,
            Provider<UserContractStore> modelProvider,
            Provider<GroupMemberStore> apiProvider,
            Provider<GroupAnnouncementStore> announcementProvider) {
        // Assertions are checked only when enabled. Without them a null provider is stored and
        // fails only when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert announcementProvider != null;
        this.announcementProvider = announcementProvider;
    }

    /**
     * Builds a new presenter on every call, calling the providers left to right, then runs field
     * injection. Injected fields are not yet set inside the constructor.
     */
    @Override
    public GroupPresenter get() {
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector,
                new GroupPresenter(
                        viewProvider.get(),
                        modelProvider.get(),
                        apiProvider.get(),
                        announcementProvider.get()));
    }

    /**
     * Static entry point with the same arguments and order as the constructor.
     */
    public static dagger.internal.Factory<GroupPresenter> create(
            dagger.MembersInjector<GroupPresenter> membersInjector,
            Provider<GroupAnnouncementContract.View2> viewProvider,
            Provider<UserContractStore> modelProvider,
            Provider<GroupMemberStore> apiProvider,
            Provider<GroupAnnouncementStore> announcementProvider) {
        return new GroupPresenterFactory(
                membersInjector, viewProvider, modelProvider, apiProvider, announcementProvider);
    }
}
