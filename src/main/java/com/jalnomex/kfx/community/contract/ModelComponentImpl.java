/*
 * Builds PostActivityPresenter instances from a view and three models. The Builder requires the
 * view plus an ActivityApiModule, a FileUploadModelModule and an ActivityViewModule. The
 * constructor wraps the view in a fixed-instance provider and each module in a provider that calls
 * it on every get() and rejects null. It then hands the four providers to
 * GroupTopicPresenterFactory. providePresenter() asks that provider for a presenter on each call.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.GroupTopicPresenterFactory;
import com.jalnomex.kfx.community.presenter.PostActivityPresenter;
import com.jalnomex.kfx.core.di.model.ActivityViewModule;
import com.jalnomex.kfx.core.di.model.FileUploadModelModule;
import com.jalnomex.kfx.core.model.api.ActivityApiModule;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that builds the presenter for posting an activity.
 */
public final class ModelComponentImpl implements PostActivityPresenterComponent {
    private Provider<PostActivityContract.View> viewProvider;

    /**
     * Holds an ActivityModel taken from ActivityApiModule.getModel(), despite its name.
     */
    private Provider<com.jalnomex.kfx.core.model.api.ActivityModel> activityApiProvider;

    private Provider<com.jalnomex.kfx.core.model.api.FileUploadModel> fileUploadModelProvider;

    /**
     * The CacheModel comes from ActivityViewModule.provideCacheModel(), not from a module
     * dedicated to caching.
     */
    private Provider<com.jalnomex.kfx.core.model.api.CacheModel> cacheModelProvider;

    private Provider<com.jalnomex.kfx.community.presenter.PostActivityPresenter> componentProvider;

    private ModelComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only creates providers; none of the modules is called until a presenter is requested.
     */
    private void initialize(final Builder builder) {
        // The same view instance is handed to every presenter this component creates.
        this.viewProvider =
                InstanceFactory.<PostActivityContract.View>create(builder.view);
        // Each get() calls getModel() again; a null result throws a NullPointerException carrying
        // this message.
        this.activityApiProvider =
                new Factory<com.jalnomex.kfx.core.model.api.ActivityModel>() {
                    private final ActivityApiModule
                            module = builder.activityApiModule;

                    @Override
                    public com.jalnomex.kfx.core.model.api.ActivityModel get() {

                        return Preconditions.checkNotNull(
                                module.getModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.fileUploadModelProvider =
                new Factory<com.jalnomex.kfx.core.model.api.FileUploadModel>() {
                    private final FileUploadModelModule
                            module = builder.fileUploadModelModule;

                    @Override
                    public com.jalnomex.kfx.core.model.api.FileUploadModel get() {

                        return Preconditions.checkNotNull(
                                module.provideFileUploadModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.cacheModelProvider =
                new Factory<com.jalnomex.kfx.core.model.api.CacheModel>() {
                    private final ActivityViewModule
                            module = builder.activityViewModule;

                    @Override
                    public com.jalnomex.kfx.core.model.api.CacheModel get() {

                        return Preconditions.checkNotNull(
                                module.provideCacheModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // No member injection after construction; the providers are passed in the order view,
        // activity model, file upload model, cache model.
        this.componentProvider =
                GroupTopicPresenterFactory.create(
                        MembersInjectors.<PostActivityPresenter>noOp(),
                        viewProvider,
                        activityApiProvider,
                        fileUploadModelProvider,
                        cacheModelProvider);
    }

    /**
     * Returns whatever the factory provider yields on each call; this component keeps no reference
     * to it.
     */
    @Override
    public PostActivityPresenter providePresenter() {

        return componentProvider.get();
    }

    public static final class Builder {
        private PostActivityContract.View view;

        private ActivityApiModule activityApiModule;

        private FileUploadModelModule fileUploadModelModule;

        private ActivityViewModule activityViewModule;

        private Builder() {
        }

        /**
         * Four required inputs are checked in field order. For example, with only the view set,
         * the IllegalStateException names ActivityApiModule.
         */
        public PostActivityPresenterComponent build() {
            if (view == null) {
                throw new IllegalStateException(PostActivityContract.View.class.getCanonicalName() + " must be set");
            }
            if (activityApiModule == null) {
                throw new IllegalStateException(ActivityApiModule.class.getCanonicalName() + " must be set");
            }
            if (fileUploadModelModule == null) {
                throw new IllegalStateException(FileUploadModelModule.class.getCanonicalName() + " must be set");
            }
            if (activityViewModule == null) {
                throw new IllegalStateException(ActivityViewModule.class.getCanonicalName() + " must be set");
            }
            return new ModelComponentImpl(this);
        }

        /**
         * Every setter rejects null with a NullPointerException and returns this builder for
         * chaining.
         */
        public Builder setView(PostActivityContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setActivityApiModule(ActivityApiModule activityApiModule) {
            this.activityApiModule = Preconditions.checkNotNull(activityApiModule);
            return this;
        }

        public Builder setFileUploadModelModule(FileUploadModelModule fileUploadModelModule) {
            this.fileUploadModelModule = Preconditions.checkNotNull(fileUploadModelModule);
            return this;
        }

        public Builder setActivityViewModule(ActivityViewModule activityViewModule) {
            this.activityViewModule = Preconditions.checkNotNull(activityViewModule);
            return this;
        }
    }
}
