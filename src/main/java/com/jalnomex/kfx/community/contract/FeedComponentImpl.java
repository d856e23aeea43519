/*
 * Builds ShareAdvInfoPresenter instances from one view and one ShareAdvertApi. The Builder
 * requires both the view and a ShareAdvModelModule. The constructor wraps the view in a
 * fixed-instance provider and the module in a provider that calls it on every get(), then passes
 * both to GroupMemberListPresenterFactory. getPresenter() asks that provider for a presenter on
 * each call.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.di.module.model.ShareAdvModelModule;
import com.jalnomex.kfx.community.presenter.GroupMemberListPresenterFactory;
import com.jalnomex.kfx.community.presenter.ShareAdvInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that builds the presenter for shared advert info.
 */
public final class FeedComponentImpl implements ShareAdvInfoPresenterComponent {
    private Provider<ShareAdvInfoContract.View> viewProvider;

    private Provider<com.jalnomex.kfx.core.model.api.ShareAdvertApi> shareAdvertApiProvider;

    private Provider<com.jalnomex.kfx.community.presenter.ShareAdvInfoPresenter> componentProvider;

    private FeedComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // InstanceFactory returns the very view object given to setView() on every get(); build()
        // has already ensured that it is not null.
        this.viewProvider =
                InstanceFactory.<ShareAdvInfoContract.View>create(builder.view);
        this.shareAdvertApiProvider =
                new Factory<com.jalnomex.kfx.core.model.api.ShareAdvertApi>() {
                    private final ShareAdvModelModule
                            module = builder.shareAdvModelModule;

                    @Override
                    public com.jalnomex.kfx.core.model.api.ShareAdvertApi get() {

                        // The ShareAdvertApi comes from provideMMSystemCenterModel(), called again
                        // on each get(). A null result throws a NullPointerException carrying this
                        // message.
                        return Preconditions.checkNotNull(
                                module.provideMMSystemCenterModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // noOp() means no member injection after construction; the presenter receives the view and
        // then the ShareAdvertApi provider, in that order.
        this.componentProvider =
                GroupMemberListPresenterFactory.create(
                        MembersInjectors.<ShareAdvInfoPresenter>noOp(),
                        viewProvider,
                        shareAdvertApiProvider);
    }

    @Override
    public ShareAdvInfoPresenter getPresenter() {

        return componentProvider.get();
    }

    public static final class Builder {
        private ShareAdvInfoContract.View view;

        private ShareAdvModelModule shareAdvModelModule;

        private Builder() {
        }

        public ShareAdvInfoPresenterComponent build() {
            // Both dependencies are required. The view is checked first, so with neither set the
            // exception names ShareAdvInfoContract.View.
            if (view == null) {
                throw new IllegalStateException(ShareAdvInfoContract.View.class.getCanonicalName() + " must be set");
            }
            if (shareAdvModelModule == null) {
                throw new IllegalStateException(ShareAdvModelModule.class.getCanonicalName() + " must be set");
            }
            return new FeedComponentImpl(this);
        }

        /**
         * Rejects null with a NullPointerException; build() stores this exact object, and every
         * presenter shares it.
         */
        public Builder setView(ShareAdvInfoContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setShareAdvModelModule(ShareAdvModelModule shareAdvModelModule) {
            this.shareAdvModelModule = Preconditions.checkNotNull(shareAdvModelModule);
            return this;
        }
    }
}
