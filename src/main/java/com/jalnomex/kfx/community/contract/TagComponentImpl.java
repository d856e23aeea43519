/*
 * Builds ThumbUpCommentsPresenter instances from a view and a ChatApi. Only ChatModelModule is
 * required by the Builder. The constructor wraps the view model and the chat module in providers
 * that call them on every get() and reject null, then passes both to GroupNoticePresenterFactory.
 * getPresenter() asks that provider for a presenter on each call.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.GroupNoticePresenterFactory;
import com.jalnomex.kfx.community.presenter.ThumbUpCommentsPresenter;
import com.jalnomex.kfx.core.di.model.ChatModelModule;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that builds the presenter for thumb-ups and comments.
 */
public final class TagComponentImpl implements ThumbUpCommentsContractPresenterComponent {
    /**
     * Reads ThumbUpCommentsContractViewModel.getView() on every get().
     */
    private Provider<ThumbUpCommentsContract.View>
    thumbUpCommentsViewProvider;

    private Provider<com.jalnomex.kfx.core.model.api.ChatApi> chatApiProvider;

    private Provider<com.jalnomex.kfx.community.presenter.ThumbUpCommentsPresenter>
    componentProvider;

    private TagComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.thumbUpCommentsViewProvider =
                new Factory<ThumbUpCommentsContract.View>() {
                    // build() does not require setViewModel. Without it this reference is null,
                    // and get() fails with a NullPointerException at getView(), so the view model
                    // must be set before a presenter is requested.
                    private final ThumbUpCommentsContractViewModel
                            module = builder.viewModel;

                    @Override
                    public ThumbUpCommentsContract.View get() {

                        return Preconditions.checkNotNull(
                                module.getView(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The ChatApi comes from provideChatModel(); a null result throws a NullPointerException
        // carrying this message.
        this.chatApiProvider =
                new Factory<com.jalnomex.kfx.core.model.api.ChatApi>() {
                    private final ChatModelModule
                            module = builder.chatModelModule;

                    @Override
                    public com.jalnomex.kfx.core.model.api.ChatApi get() {

                        return Preconditions.checkNotNull(
                                module.provideChatModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // No member injection after construction; the presenter receives the view provider first
        // and the chat provider second.
        this.componentProvider =
                GroupNoticePresenterFactory.create(
                        MembersInjectors.<ThumbUpCommentsPresenter>noOp(),
                        thumbUpCommentsViewProvider,
                        chatApiProvider);
    }

    /**
     * Delegates to the factory-built provider on every call.
     */
    @Override
    public ThumbUpCommentsPresenter getPresenter() {

        return componentProvider.get();
    }

    public static final class Builder {
        private ChatModelModule chatModelModule;

        private ThumbUpCommentsContractViewModel viewModel;

        private Builder() {
        }

        /**
         * ChatModelModule is the only input whose absence stops build(), with an
         * IllegalStateException naming it.
         */
        public ThumbUpCommentsContractPresenterComponent build() {
            if (chatModelModule == null) {
                throw new IllegalStateException(ChatModelModule.class.getCanonicalName() + " must be set");
            }
            return new TagComponentImpl(this);
        }

        public Builder setChatModelModule(ChatModelModule chatModelModule) {
            this.chatModelModule = Preconditions.checkNotNull(chatModelModule);
            return this;
        }

        /**
         * Rejects null immediately; the value takes effect only if it is set before build().
         */
        public Builder setViewModel(ThumbUpCommentsContractViewModel viewModel) {
            this.viewModel = Preconditions.checkNotNull(viewModel);
            return this;
        }
    }
}
