/*
 * Implements CommunityHomePageComponent. Three module-backed providers (a GroupStore, a
 * ListCallbacks.ListResultListener taken from the view module, and a UserContractStore) are passed
 * to CommunityItemFactory, which yields the CommunityListPresenter provider. That provider feeds
 * the activity's members injector. Callers set all three modules on the Builder, call build(),
 * then inject the activity; the wiring is done once in the constructor and shared by later inject
 * calls.
 */
package com.jalnomex.kfx.community.component;

import com.jalnomex.kfx.community.contract.ListCallbacks;
import com.jalnomex.kfx.community.di.module.model.GroupListModelModule;
import com.jalnomex.kfx.community.di.module.model.GroupUserContractModelModule;
import com.jalnomex.kfx.community.di.module.view.CommunityHomePageViewModule;
import com.jalnomex.kfx.community.presenter.CommunityItemFactory;
import com.jalnomex.kfx.community.presenter.CommunityListPresenter;
import com.jalnomex.kfx.community.view.activity.CommunityHomePageActivity;
import com.jalnomex.kfx.community.view.activity.CommunityHomePageMembersInjector;
import com.jalnomex.kfx.core.model.api.GroupStore;
import com.jalnomex.kfx.core.model.api.UserContractStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommunityHomePageComponent implements CommunityHomePageComponent {

    /**
     * Supplies the GroupStore from GroupListModelModule; the factory takes it as its first
     * argument.
     */
    private Provider<GroupStore> orderProvider;
    /**
     * Holds the list result listener from the view module, not a group.
     */
    private Provider<ListCallbacks.ListResultListener> groupProvider;
    private Provider<UserContractStore> userProvider;
    private Provider<CommunityListPresenter> homePagePresenterProvider;
    private MembersInjector<CommunityHomePageActivity>
            communityHomePageActivityMembersInjector;

    private DaggerCommunityHomePageComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Each factory's get() calls its module method on every request, and a null result throws
        // NullPointerException with the given message.
        this.orderProvider =
                new Factory<GroupStore>() {
                    // The module reference is captured when the factory is built, so later builder
                    // changes don't reach this component.
                    private final GroupListModelModule module = builder.communityModule;

                    @Override
                    public GroupStore get() {
                        return Preconditions.checkNotNull(module.provideHotGroupListModelModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.groupProvider =
                new Factory<ListCallbacks.ListResultListener>() {
                    private final CommunityHomePageViewModule module = builder.homePageModule;

                    @Override
                    public ListCallbacks.ListResultListener get() {
                        return Preconditions.checkNotNull(module.getValue(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.userProvider =
                new Factory<UserContractStore>() {
                    private final GroupUserContractModelModule module = builder.userModule;

                    @Override
                    public UserContractStore get() {
                        return Preconditions.checkNotNull(module.provideHotGroupShareListModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // CommunityItemFactory is what creates the CommunityListPresenter provider here. It must
        // run after the three providers above are assigned, and the argument order is store,
        // listener, user contract store.
        this.homePagePresenterProvider = CommunityItemFactory
                .create(MembersInjectors.<CommunityListPresenter>noOp(), orderProvider, groupProvider, userProvider);

        // Needs the finished presenter provider, so it is assigned last.
        this.communityHomePageActivityMembersInjector =
                CommunityHomePageMembersInjector.create(homePagePresenterProvider);
    }

    @Override
    public void inject(CommunityHomePageActivity activity) {
        // Uses the single injector built in initialize, so repeated calls share the same provider
        // chain.
        communityHomePageActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private GroupUserContractModelModule userModule;

        private GroupListModelModule communityModule;

        private CommunityHomePageViewModule homePageModule;

        private Builder() {
        }

        public CommunityHomePageComponent build() {
            // The view module is checked first, then the group list module, then the user contract
            // module; the first missing one is named in the IllegalStateException.
            if (homePageModule == null) {
                throw new IllegalStateException(CommunityHomePageViewModule.class.getCanonicalName()
                        + " must be set");
            }
            if (communityModule == null) {
                throw new IllegalStateException(GroupListModelModule.class.getCanonicalName()
                        + " must be set");
            }
            if (userModule == null) {
                throw new IllegalStateException(GroupUserContractModelModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerCommunityHomePageComponent(this);
        }

        /**
         * A null module fails here with NullPointerException rather than later in build().
         */
        public Builder communityHomePageViewModule(CommunityHomePageViewModule homePageModule) {
            this.homePageModule = Preconditions.checkNotNull(homePageModule);
            return this;
        }

        public Builder groupListModelModule(GroupListModelModule communityModule) {
            this.communityModule = Preconditions.checkNotNull(communityModule);
            return this;
        }

        public Builder groupUserContractModelModule(GroupUserContractModelModule userModule) {
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }
    }
}
