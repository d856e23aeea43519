/*
 * Builds a UserContractInfoPresenter from three inputs: a view instance and two modules that
 * supply a ContractApi and a FriendModel. The Builder collects all three and refuses to build
 * until each is set. The constructor then wires one provider per input in initialize, and
 * getPresenter asks a presenter provider made by GroupAlbumPresenterFactory from those three
 * providers.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.di.module.model.UserContractModelModule;
import com.jalnomex.kfx.community.presenter.GroupAlbumPresenterFactory;
import com.jalnomex.kfx.community.presenter.UserContractInfoPresenter;
import com.jalnomex.kfx.core.di.model.FriendModelModule;
import com.jalnomex.kfx.core.model.api.ContractApi;
import com.jalnomex.kfx.core.model.api.FriendModel;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommunityComponentImpl2 implements UserContractInfoPresenterComponent {
    /**
     * Returns the exact view object given to the Builder, since InstanceFactory holds that one
     * instance.
     */
    private Provider<UserContractInfoContract.View> networkProvider;
    private Provider<ContractApi> repositoryProvider;
    private Provider<FriendModel> dataSourceProvider;
    private Provider<UserContractInfoPresenter> presenterProvider;

    private CommunityComponentImpl2(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the presenter provider is created last because
     * GroupAlbumPresenterFactory.create receives the other provider fields, which would still be
     * null if it ran first.
     */
    private void initialize(final Builder builder) {
        this.networkProvider = InstanceFactory.create(builder.module);

        this.repositoryProvider =
                new Factory<ContractApi>() {
                    // The module is copied into a field when initialize runs, so this factory
                    // keeps that module even if the Builder is later given another one.
                    private final UserContractModelModule networkModule = builder.networkModule;

                    @Override
                    public ContractApi get() {
                        // Not scoped: each get() calls provideUserContractModel() again, and a
                        // null return becomes a NullPointerException with this message.
                        return Preconditions.checkNotNull(
                                networkModule.provideUserContractModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.dataSourceProvider =
                new Factory<FriendModel>() {
                    private final FriendModelModule utilModule = builder.utilModule;

                    @Override
                    public FriendModel get() {
                        return Preconditions.checkNotNull(
                                utilModule.provideFriendModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.presenterProvider =
                GroupAlbumPresenterFactory.create(
                        MembersInjectors.noOp(),
                        networkProvider,
                        repositoryProvider,
                        dataSourceProvider);
    }

    @Override
    public UserContractInfoPresenter getPresenter() {
        // Whether this gives a new presenter on each call is decided by the factory
        // presenterProvider came from.
        return presenterProvider.get();
    }

    public static final class Builder {
        private UserContractInfoContract.View module;

        private UserContractModelModule networkModule;

        private FriendModelModule utilModule;

        private Builder() {
        }

        public UserContractInfoPresenterComponent build() {
            // The inputs are checked in turn, so the exception names only the first one missing.
            // With none set, it names the view type.
            if (module == null) {
                throw new IllegalStateException(
                        UserContractInfoContract.View.class.getCanonicalName()
                                + " must be set");
            }
            if (networkModule == null) {
                throw new IllegalStateException(
                        UserContractModelModule.class.getCanonicalName() + " must be set");
            }
            if (utilModule == null) {
                throw new IllegalStateException(
                        FriendModelModule.class.getCanonicalName() + " must be set");
            }
            return new CommunityComponentImpl2(this);
        }

        public Builder setModule(UserContractInfoContract.View module) {
            // A null argument is rejected here with a NullPointerException, so build() only has to
            // catch inputs that were never set.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setNetworkModule(UserContractModelModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder setUtilModule(FriendModelModule utilModule) {
            this.utilModule = Preconditions.checkNotNull(utilModule);
            return this;
        }
    }
}
