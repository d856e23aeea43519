/*
 * Builds SelecterLinkManPresenter instances from a selector view and two models. The Builder
 * requires GroupChatModelModule and FriendModelModule. The constructor wraps the view model and
 * each model module in a provider that calls it on every get() and rejects null, then hands the
 * three providers to GroupInvitePresenterFactory. getPresenter() asks the resulting provider for a
 * presenter on each call.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.GroupInvitePresenterFactory;
import com.jalnomex.kfx.community.presenter.SelecterLinkManPresenter;
import com.jalnomex.kfx.core.di.model.FriendModelModule;
import com.jalnomex.kfx.core.di.model.GroupChatModelModule;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that builds the presenter for selecting contacts.
 */
public final class DetailComponentImpl implements SelecterLinkManContractComponent {
    /**
     * Supplies the view from SelecterLinkManContractViewModel.getView(), called again on every
     * get().
     */
    private Provider<SelectorLinkManContract.View> selectorLinkManViewProvider;

    private Provider<com.jalnomex.kfx.core.model.api.GroupChatApi> groupChatApiProvider;

    private Provider<com.jalnomex.kfx.core.model.api.FriendModel> friendModelProvider;

    private Provider<com.jalnomex.kfx.community.presenter.SelecterLinkManPresenter> componentProvider;

    private DetailComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * No module method runs here; a null from any module shows up only when getPresenter() is
     * called.
     */
    private void initialize(final Builder builder) {
        this.selectorLinkManViewProvider =
                new Factory<SelectorLinkManContract.View>() {
                    // build() does not require setViewModel. Without it this reference is null,
                    // and get() fails with a NullPointerException when it calls getView(), so the
                    // view model must be set before a presenter is requested.
                    private final SelecterLinkManContractViewModel
                            module = builder.viewModel;

                    @Override
                    public SelectorLinkManContract.View get() {

                        return Preconditions.checkNotNull(
                                module.getView(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.groupChatApiProvider =
                new Factory<com.jalnomex.kfx.core.model.api.GroupChatApi>() {
                    private final GroupChatModelModule
                            module = builder.groupChatModelModule;

                    @Override
                    public com.jalnomex.kfx.core.model.api.GroupChatApi get() {

                        // The GroupChatApi comes from provideGroupChatModel(). A null result
                        // throws a NullPointerException carrying this message.
                        return Preconditions.checkNotNull(
                                module.provideGroupChatModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.friendModelProvider =
                new Factory<com.jalnomex.kfx.core.model.api.FriendModel>() {
                    private final FriendModelModule
                            module = builder.friendModelModule;

                    @Override
                    public com.jalnomex.kfx.core.model.api.FriendModel get() {

                        return Preconditions.checkNotNull(
                                module.provideFriendModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // MembersInjectors.noOp() injects no fields or methods after construction, so the
        // presenter gets its dependencies only through the three providers, passed in the order
        // view, group chat, friend.
        this.componentProvider =
                GroupInvitePresenterFactory.create(
                        MembersInjectors.<SelecterLinkManPresenter>noOp(),
                        selectorLinkManViewProvider,
                        groupChatApiProvider,
                        friendModelProvider);
    }

    /**
     * Delegates to the factory-built provider each time; this class holds no presenter of its own.
     */
    @Override
    public SelecterLinkManPresenter getPresenter() {

        return componentProvider.get();
    }

    public static final class Builder {
        private SelecterLinkManContractViewModel viewModel;

        private GroupChatModelModule groupChatModelModule;

        private FriendModelModule friendModelModule;

        private Builder() {
        }

        /**
         * The view model is not checked here; only the model modules are required.
         */
        public SelecterLinkManContractComponent build() {
            // Missing modules are reported in this order, so with both unset the
            // IllegalStateException names GroupChatModelModule.
            if (groupChatModelModule == null) {
                throw new IllegalStateException(GroupChatModelModule.class.getCanonicalName() + " must be set");
            }
            if (friendModelModule == null) {
                throw new IllegalStateException(FriendModelModule.class.getCanonicalName() + " must be set");
            }
            return new DetailComponentImpl(this);
        }

        /**
         * Rejects null with a NullPointerException; a later call replaces the earlier view model.
         */
        public Builder setViewModel(SelecterLinkManContractViewModel viewModel) {
            this.viewModel = Preconditions.checkNotNull(viewModel);
            return this;
        }

        public Builder setGroupChatModelModule(GroupChatModelModule groupChatModelModule) {
            this.groupChatModelModule = Preconditions.checkNotNull(groupChatModelModule);
            return this;
        }

        public Builder setFriendModelModule(FriendModelModule friendModelModule) {
            this.friendModelModule = Preconditions.checkNotNull(friendModelModule);
            return this;
        }
    }
}
