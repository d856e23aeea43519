/*
 * Builds SearchPresenter instances from a search view and a SearchModel. The Builder requires both
 * the view and a SearchModelModule. The constructor wraps the view in a fixed-instance provider
 * and the module in a provider that calls provideSearchModel() on every get(), then passes both to
 * GroupSettingsPresenterFactory. provideSearchPresenter() asks that provider for a presenter each
 * time it is called.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.di.module.model.SearchModelModule;
import com.jalnomex.kfx.community.presenter.GroupSettingsPresenterFactory;
import com.jalnomex.kfx.community.presenter.SearchPresenter;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that builds the search presenter.
 */
public final class ListComponentImpl implements SearchPresenterComponent {
    private Provider<SearchContract.View> searchViewProvider;

    private Provider<com.jalnomex.kfx.core.model.api.SearchModel> searchModelProvider;

    private Provider<com.jalnomex.kfx.community.presenter.SearchPresenter> componentProvider;

    private ListComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Every presenter gets the same view instance that was given to setView().
        this.searchViewProvider =
                InstanceFactory.<SearchContract.View>create(builder.view);
        // A null from provideSearchModel() throws a NullPointerException carrying the message
        // below; the module is consulted again on each get().
        this.searchModelProvider =
                new Factory<com.jalnomex.kfx.core.model.api.SearchModel>() {
                    private final SearchModelModule
                            module = builder.searchModelModule;

                    @Override
                    public com.jalnomex.kfx.core.model.api.SearchModel get() {

                        return Preconditions.checkNotNull(
                                module.provideSearchModel(), "Cannot return null from a non-@Nullable component method");
                    }
                };
        // No member injection is applied after construction; the providers are passed in the order
        // view, then search model.
        this.componentProvider =
                GroupSettingsPresenterFactory.create(
                        MembersInjectors.<SearchPresenter>noOp(),
                        searchViewProvider,
                        searchModelProvider);
    }

    @Override
    public SearchPresenter provideSearchPresenter() {

        return componentProvider.get();
    }

    public static final class Builder {
        private SearchContract.View view;

        private SearchModelModule searchModelModule;

        private Builder() {
        }

        /**
         * The view is checked before the module, so with both missing the exception names
         * SearchContract.View.
         */
        public SearchPresenterComponent build() {
            if (view == null) {
                throw new IllegalStateException(SearchContract.View.class.getCanonicalName() + " must be set");
            }
            if (searchModelModule == null) {
                throw new IllegalStateException(SearchModelModule.class.getCanonicalName() + " must be set");
            }
            return new ListComponentImpl(this);
        }

        /**
         * Rejects null immediately, so build() can fail only for a view that was never set.
         */
        public Builder setView(SearchContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setSearchModelModule(SearchModelModule searchModelModule) {
            this.searchModelModule = Preconditions.checkNotNull(searchModelModule);
            return this;
        }
    }
}
