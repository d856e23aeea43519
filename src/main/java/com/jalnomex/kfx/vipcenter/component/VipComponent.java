/*
 * Builds a CNET5GPresenter from a PaymentApiModule and a CNET5GViewModule, and the view module
 * supplies two views: PostView and TransFormationListView. Unlike the sibling components, build()
 * never throws; it substitutes a default-constructed module for any that was not set, so create()
 * works with no setters at all. initialize() creates one anonymous Factory per provided type.
 * getPresenter() constructs a new CNET5GPresenter directly from the three providers on each call,
 * so every call asks both modules again.
 */
package com.jalnomex.kfx.vipcenter.component;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalnomex.kfx.core.model.api.PaymentApi;
import com.jalnomex.kfx.core.model.api.PaymentApiModule;
import com.jalnomex.kfx.vipcenter.presenter.ProductPresenterFactory;
import com.jalnomex.kfx.vipcenter.presenter.CNET5GPresenter;

import javax.inject.Provider;

public final class VipComponent implements CNET5GPresenterComponent {
    /**
     * Supplies PaymentApi from the payment module.
     */
    private Provider<PaymentApi> modelProvider;

    /**
     * Supplies the PostView from the view module.
     */
    private Provider<CNET5GContract.PostView> viewProvider;

    /**
     * Supplies the TransFormationListView from the view module.
     */
    private Provider<CNET5GContract.TransFormationListView> pageProvider;

    private Provider<CNET5GPresenter> serviceProvider;

    private VipComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Equivalent to builder().build() with no setters, so both modules are default-constructed.
     */
    public static CNET5GPresenterComponent create() {
        return builder().build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.modelProvider =
                new Factory<PaymentApi>() {
                    private final PaymentApiModule modelModule = builder.modelModule;

                    @Override
                    public PaymentApi get() {
                        return provide();
                    }

                    public PaymentApi provide() {
                        return Preconditions.checkNotNull(
                                modelModule.providePaymentApi(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // This factory and the pageProvider factory each capture the same viewModule instance, so
        // both views come from one module.
        this.viewProvider =
                new Factory<CNET5GContract.PostView>() {
                    private final CNET5GViewModule viewModule = builder.viewModule;

                    @Override
                    public CNET5GContract.PostView get() {
                        return provide();
                    }

                    public CNET5GContract.PostView provide() {
                        return Preconditions.checkNotNull(
                                viewModule.providePostView(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.pageProvider =
                new Factory<CNET5GContract.TransFormationListView>() {
                    private final CNET5GViewModule viewModule = builder.viewModule;

                    @Override
                    public CNET5GContract.TransFormationListView get() {
                        return provide();
                    }

                    public CNET5GContract.TransFormationListView provide() {
                        return Preconditions.checkNotNull(
                                viewModule.provideTransFormationListView(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The provider order here is model, post view, then page view.
        this.serviceProvider =
                ProductPresenterFactory.create(modelProvider, viewProvider, pageProvider);
    }

    /**
     * Each call creates a new presenter; its arguments come from fresh get() calls, so the modules
     * decide whether the underlying objects are shared.
     */
    @Override
    public CNET5GPresenter getPresenter() {
        return new CNET5GPresenter(modelProvider.get(), viewProvider.get(), pageProvider.get());
    }

    public static final class Builder {
        private CNET5GViewModule viewModule;

        private PaymentApiModule modelModule;

        private Builder() {
        }

        /**
         * Missing modules are replaced with defaults here, so this never throws and the
         * constructor always sees non-null modules.
         */
        public CNET5GPresenterComponent build() {
            if (viewModule == null) {
                this.viewModule = new CNET5GViewModule();
            }
            if (modelModule == null) {
                this.modelModule = new PaymentApiModule();
            }
            return new VipComponent(this);
        }

        /**
         * Passing null throws immediately; leaving the setter uncalled falls back to a default
         * module in build().
         */
        public Builder setViewModule(CNET5GViewModule viewModule) {
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }

        public Builder setModelModule(PaymentApiModule modelModule) {
            this.modelModule = Preconditions.checkNotNull(modelModule);
            return this;
        }
    }
}
