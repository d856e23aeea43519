/*
 * Builds PostSomethingNewPresenter instances from a view, a file upload model, a SomethingNewModel
 * and an activity model. The Builder requires the view, a FileUploadModelModule, a PersonInfoModel
 * and an ActivityApiModule. The constructor wraps the view in a fixed-instance provider and the
 * other three in providers that call their source on every get() and reject null. It passes all
 * four to GroupMemberPresenterFactory, and providePresenter() asks that provider for a presenter
 * on each call.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.GroupMemberPresenterFactory;
import com.jalnomex.kfx.community.presenter.PostSomethingNewPresenter;
import com.jalnomex.kfx.core.di.model.FileUploadModelModule;
import com.jalnomex.kfx.core.model.api.ActivityApiModule;
import com.jalnomex.kfx.core.model.api.PersonInfoModel;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that builds the presenter for posting something new.
 */
public final class SettingsComponentImpl implements PostSomethingNewComponent {
    /**
     * Provider fields are assigned once in initialize and not changed afterwards.
     */
    private Provider<PostSomethingNewContract.View> viewProvider;

    private Provider<com.jalnomex.kfx.core.model.api.FileUploadModel> fileUploadModelProvider;

    /**
     * Draws from PersonInfoModel.providePersonInfoModel(), which returns a SomethingNewModel.
     */
    private Provider<com.jalnomex.kfx.core.model.event.SomethingNewModel> resourceModelProvider;

    private Provider<com.jalnomex.kfx.core.model.api.ActivityModel> activityApiProvider;

    private Provider<com.jalnomex.kfx.community.presenter.PostSomethingNewPresenter> componentProvider;

    private SettingsComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * No source is called here, so errors from providers appear only when providePresenter() runs.
     */
    private void initialize(final Builder builder) {
        // InstanceFactory hands back the same view object on every get().
        this.viewProvider =
                InstanceFactory.<PostSomethingNewContract.View>create(builder.view);
        // provideFileUploadModel() is called again on each get(); a null result throws a
        // NullPointerException with the message below.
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
        // SomethingNewModel is read from personInfoModel on every get(), not once at build time.
        this.resourceModelProvider =
                new Factory<com.jalnomex.kfx.core.model.event.SomethingNewModel>() {
                    private final PersonInfoModel
                            module = builder.personInfoModel;

                    @Override
                    public com.jalnomex.kfx.core.model.event.SomethingNewModel get() {

                        // A null SomethingNewModel ends in a NullPointerException with this message at
                        // presenter creation.
                        return Preconditions.checkNotNull(
                                module.providePersonInfoModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The ActivityModel comes from ActivityApiModule.getModel(), called again on each get().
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
        // No member injection after construction; the providers are passed in the order view, file
        // upload, SomethingNewModel, activity model.
        this.componentProvider =
                GroupMemberPresenterFactory.create(
                        MembersInjectors.<PostSomethingNewPresenter>noOp(),
                        viewProvider,
                        fileUploadModelProvider,
                        resourceModelProvider,
                        activityApiProvider);
    }

    /**
     * Each call returns whatever the factory-built provider yields; this component does not hold
     * onto it.
     */
    @Override
    public PostSomethingNewPresenter providePresenter() {

        return componentProvider.get();
    }

    public static final class Builder {
        private PostSomethingNewContract.View view;

        private FileUploadModelModule fileUploadModelModule;

        private PersonInfoModel personInfoModel;

        private ActivityApiModule activityApiModule;

        private Builder() {
        }

        /**
         * All four inputs are required and are checked in field order. For example, with the view
         * and file upload module set but nothing else, the exception names PersonInfoModel.
         */
        public PostSomethingNewComponent build() {
            if (view == null) {
                throw new IllegalStateException(PostSomethingNewContract.View.class.getCanonicalName() + " must be set");
            }
            if (fileUploadModelModule == null) {
                throw new IllegalStateException(FileUploadModelModule.class.getCanonicalName() + " must be set");
            }
            if (personInfoModel == null) {
                throw new IllegalStateException(PersonInfoModel.class.getCanonicalName() + " must be set");
            }
            if (activityApiModule == null) {
                throw new IllegalStateException(ActivityApiModule.class.getCanonicalName() + " must be set");
            }
            return new SettingsComponentImpl(this);
        }

        public Builder setView(PostSomethingNewContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setFileUploadModelModule(FileUploadModelModule fileUploadModelModule) {
            this.fileUploadModelModule = Preconditions.checkNotNull(fileUploadModelModule);
            return this;
        }

        /**
         * Rejects null with a NullPointerException; the stored model is the one read by
         * resourceModelProvider.
         */
        public Builder setPersonInfoModel(PersonInfoModel personInfoModel) {
            this.personInfoModel = Preconditions.checkNotNull(personInfoModel);
            return this;
        }

        public Builder setActivityApiModule(ActivityApiModule activityApiModule) {
            this.activityApiModule = Preconditions.checkNotNull(activityApiModule);
            return this;
        }
    }
}
