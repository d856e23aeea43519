/*
 * Implements GroupInfoPresenterComponent by building four providers and handing them to
 * GroupPresenterFactory: a GroupAnnouncementContract.View2 from GroupInfoViewModule, plus a
 * UserContractStore, a GroupMemberStore and a GroupAnnouncementStore from their model modules.
 * Unlike the activity components, it injects nothing. Callers set all four modules on the Builder,
 * call build(), then pull a GroupPresenter through getPresenter(). The providers are created once
 * in the constructor and reused by every getPresenter call.
 */
package com.jalnomex.kfx.community.component;

import com.jalnomex.kfx.community.contract.GroupAnnouncementContract;
import com.jalnomex.kfx.community.di.module.model.GroupAnnouncementModelModule;
import com.jalnomex.kfx.community.di.module.model.GroupInfoModelModule;
import com.jalnomex.kfx.community.di.module.model.GroupUserContractModelModule;
import com.jalnomex.kfx.community.di.module.view.GroupInfoViewModule;
import com.jalnomex.kfx.community.presenter.GroupPresenter;
import com.jalnomex.kfx.community.presenter.GroupPresenterFactory;
import com.jalnomex.kfx.core.model.api.GroupAnnouncementStore;
import com.jalnomex.kfx.core.model.api.GroupMemberStore;
import com.jalnomex.kfx.core.model.api.UserContractStore;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommunityFragmentComponent implements GroupInfoPresenterComponent {

    /**
     * Supplies the view, not a presenter; the presenter itself comes from
     * presenterInstanceProvider.
     */
    private Provider<GroupAnnouncementContract.View2> presenterProvider;
    private Provider<UserContractStore> userProvider;
    private Provider<GroupMemberStore> groupProvider;
    private Provider<GroupAnnouncementStore> orderProvider;
    private Provider<GroupPresenter> presenterInstanceProvider;

    private DaggerCommunityFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Like the other three factories, get() calls its module each time and turns a null result
        // into a NullPointerException with the message shown.
        this.presenterProvider =
                new Factory<GroupAnnouncementContract.View2>() {
                    private final GroupInfoViewModule module = builder.fragmentModule;

                    @Override
                    public GroupAnnouncementContract.View2 get() {
                        return Preconditions.checkNotNull(module.getValue(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.userProvider =
                new Factory<UserContractStore>() {
                    // Builder fields match their modules by type, not by name: communityModule
                    // holds the user contract module, userModule the group info module and
                    // groupModule the announcement module.
                    private final GroupUserContractModelModule module = builder.communityModule;

                    @Override
                    public UserContractStore get() {
                        return Preconditions.checkNotNull(module.provideHotGroupShareListModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.groupProvider =
                new Factory<GroupMemberStore>() {
                    private final GroupInfoModelModule module = builder.userModule;

                    @Override
                    public GroupMemberStore get() {
                        return Preconditions.checkNotNull(module.provideGroupInfoModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.orderProvider =
                new Factory<GroupAnnouncementStore>() {
                    private final GroupAnnouncementModelModule module = builder.groupModule;

                    @Override
                    public GroupAnnouncementStore get() {
                        return Preconditions.checkNotNull(module.provideGroupAnnouncementModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Must come after all four providers are assigned, since their current references are
        // passed in. The argument order must match GroupPresenterFactory.create: view, user
        // contract store, member store, announcement store.
        this.presenterInstanceProvider = GroupPresenterFactory.create(
                MembersInjectors.<GroupPresenter>noOp(), presenterProvider, userProvider, groupProvider, orderProvider);
    }


    @Override
    public GroupPresenter getPresenter() {
        // No instance is kept here; each call asks the provider again, so whether callers share
        // one presenter depends on GroupPresenterFactory.
        return presenterInstanceProvider.get();
    }

    public static final class Builder {
        private GroupUserContractModelModule communityModule;

        private GroupAnnouncementModelModule groupModule;

        private GroupInfoViewModule fragmentModule;

        private GroupInfoModelModule userModule;

        private Builder() {
        }

        public GroupInfoPresenterComponent build() {
            // The modules are checked in the order view, user contract, group info, announcement,
            // and the first missing one is named. For example, with only the view module set, the
            // message names GroupUserContractModelModule.
            if (fragmentModule == null) {
                throw new IllegalStateException(GroupInfoViewModule.class.getCanonicalName()
                        + " must be set");
            }
            if (communityModule == null) {
                throw new IllegalStateException(GroupUserContractModelModule.class.getCanonicalName()
                        + " must be set");
            }
            if (userModule == null) {
                throw new IllegalStateException(GroupInfoModelModule.class.getCanonicalName()
                        + " must be set");
            }
            if (groupModule == null) {
                throw new IllegalStateException(GroupAnnouncementModelModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerCommunityFragmentComponent(this);
        }

        /**
         * Each setter rejects null at once and returns the builder, so calls can be chained in any
         * order before build().
         */
        public Builder groupInfoViewModule(GroupInfoViewModule fragmentModule) {
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }


        public Builder groupUserContractModelModule(GroupUserContractModelModule communityModule) {
            this.communityModule = Preconditions.checkNotNull(communityModule);
            return this;
        }

        public Builder groupInfoModelModule(GroupInfoModelModule userModule) {
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }

        public Builder groupAnnouncementModelModule(GroupAnnouncementModelModule groupModule) {
            this.groupModule = Preconditions.checkNotNull(groupModule);
            return this;
        }
    }
}
