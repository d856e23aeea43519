/*
 * Builds SomethingNewPresenter instances from five views and a SomethingNewModel. The Builder
 * fills in a default SomethingNewViewModule when none is set and requires a PersonInfoModel. The
 * constructor turns each of the five view methods and PersonInfoModel.providePersonInfoModel()
 * into providers that call their source on every get() and reject null. It passes them to
 * GroupDetailPresenterFactory, and providePresenter() asks that provider for a presenter on each
 * call.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.GroupDetailPresenterFactory;
import com.jalnomex.kfx.community.presenter.SomethingNewPresenter;
import com.jalnomex.kfx.core.model.api.PersonInfoModel;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that builds the presenter for new posts, their comments and likes.
 */
public final class UserComponentImpl implements SomethingNewPresenterComponent {
    /**
     * All five view providers share one SomethingNewViewModule and differ only in which of its
     * methods they call.
     */
    private Provider<SomethingNewContract.CommentDetailView> commentDetailViewProvider;

    private Provider<SomethingNewContract.DetailView> detailViewProvider;

    private Provider<SomethingNewContract.CommentView> commentViewProvider;

    private Provider<SomethingNewContract.LikeView> likeViewProvider;

    private Provider<SomethingNewContract.ListView> mainListViewProvider;

    /**
     * Sourced from PersonInfoModel, the builder's only required input.
     */
    private Provider<com.jalnomex.kfx.core.model.event.SomethingNewModel> resourceModelProvider;

    private Provider<com.jalnomex.kfx.community.presenter.SomethingNewPresenter> componentProvider;

    private UserComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * No module method runs here; errors from a module appear on the first providePresenter()
     * call.
     */
    private void initialize(final Builder builder) {
        this.commentDetailViewProvider =
                new Factory<SomethingNewContract.CommentDetailView>() {
                    // Copied from the builder when this factory is created, so changing the
                    // builder after build() has no effect on this component.
                    private final SomethingNewViewModule
                            module = builder.viewModule;

                    @Override
                    public SomethingNewContract.CommentDetailView get() {

                        return Preconditions.checkNotNull(
                                module.provideCommentDetailView(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.detailViewProvider =
                new Factory<SomethingNewContract.DetailView>() {
                    private final SomethingNewViewModule
                            module = builder.viewModule;

                    @Override
                    public SomethingNewContract.DetailView get() {

                        return Preconditions.checkNotNull(
                                module.provideDetailView(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.commentViewProvider =
                new Factory<SomethingNewContract.CommentView>() {
                    private final SomethingNewViewModule
                            module = builder.viewModule;

                    @Override
                    public SomethingNewContract.CommentView get() {

                        return Preconditions.checkNotNull(
                                module.provideCommentView(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.likeViewProvider =
                new Factory<SomethingNewContract.LikeView>() {
                    private final SomethingNewViewModule
                            module = builder.viewModule;

                    @Override
                    public SomethingNewContract.LikeView get() {

                        // The LikeView comes from provideMainLikeView(); a null result throws a
                        // NullPointerException carrying this message.
                        return Preconditions.checkNotNull(
                                module.provideMainLikeView(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.mainListViewProvider =
                new Factory<SomethingNewContract.ListView>() {
                    private final SomethingNewViewModule
                            module = builder.viewModule;

                    @Override
                    public SomethingNewContract.ListView get() {

                        // The ListView comes from provideMainListView(), called again on each
                        // get().
                        return Preconditions.checkNotNull(
                                module.provideMainListView(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // SomethingNewModel is read from personInfoModel on each get().
        this.resourceModelProvider =
                new Factory<com.jalnomex.kfx.core.model.event.SomethingNewModel>() {
                    private final PersonInfoModel
                            module = builder.personInfoModel;

                    @Override
                    public com.jalnomex.kfx.core.model.event.SomethingNewModel get() {

                        return Preconditions.checkNotNull(
                                module.providePersonInfoModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // No member injection after construction. The providers are passed in the order comment
        // detail, detail, comment, like, list, SomethingNewModel; that order must match the
        // parameters of GroupDetailPresenterFactory.create.
        this.componentProvider =
                GroupDetailPresenterFactory.create(
                        MembersInjectors.<SomethingNewPresenter>noOp(),
                        commentDetailViewProvider,
                        detailViewProvider,
                        commentViewProvider,
                        likeViewProvider,
                        mainListViewProvider,
                        resourceModelProvider);
    }

    /**
     * Returns whatever the factory-built provider yields on every call; nothing is cached here.
     */
    @Override
    public SomethingNewPresenter providePresenter() {

        return componentProvider.get();
    }

    /**
     * Setters reject null with a NullPointerException and return the builder for chaining.
     */
    public static final class Builder {
        private SomethingNewViewModule viewModule;

        private PersonInfoModel personInfoModel;

        private Builder() {
        }

        public SomethingNewPresenterComponent build() {
            // The view module is optional. If it is missing, a new one is created and kept on the
            // builder, so the five view providers share it and a later build() reuses it.
            if (viewModule == null) {
                this.viewModule = new SomethingNewViewModule();
            }
            // For example, a builder given only setPersonInfoModel builds successfully with a
            // default view module, while one given only setViewModule throws an
            // IllegalStateException naming PersonInfoModel.
            if (personInfoModel == null) {
                throw new IllegalStateException(PersonInfoModel.class.getCanonicalName() + " must be set");
            }
            return new UserComponentImpl(this);
        }

        /**
         * Overrides the default view module that build() would otherwise create.
         */
        public Builder setViewModule(SomethingNewViewModule viewModule) {
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }

        public Builder setPersonInfoModel(PersonInfoModel personInfoModel) {
            this.personInfoModel = Preconditions.checkNotNull(personInfoModel);
            return this;
        }
    }
}
