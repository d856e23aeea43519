package com.jalnomex.kfx.vipcenter.component;

import a.a.e_2;
import a.a.k;

import com.jalnomex.kfx.core.model.api.PaymentApi;
import com.jalnomex.kfx.core.model.api.PaymentApiModule;
import com.jalnomex.kfx.vipcenter.presenter.ProductPresenterFactory;
import com.jalnomex.kfx.vipcenter.presenter.TransactionPresenterImpl;

import javax.inject.Provider;

/**
 * Builds the transaction presenter from a payment API and two views. Every module gets a default
 * when unset, so create() needs no setup.
 */
public final class VipComponent implements CNET5GPresenterComponent {
    private Provider<PaymentApi> modelProvider;

    private Provider<CNET5GContract.PostView> viewProvider;

    private Provider<CNET5GContract.TransFormationListView> pageProvider;

    private Provider<TransactionPresenterImpl> serviceProvider;

    private VipComponent(Builder builder) {
        // This check runs only when Java assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Shortcut for builder().build() using the default modules.
     */
    public static CNET5GPresenterComponent create() {
        return builder().build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.modelProvider =
                new e_2<PaymentApi>() {
                    // The module is copied when initialize runs, so a setter called on the builder
                    // after build() has no effect here.
                    private final PaymentApiModule modelModule = builder.modelModule;

                    @Override
                    public PaymentApi b() {
                        return provide();
                    }

                    // Asks the module again on every call; nothing is cached at this level.
                    public PaymentApi provide() {
                        return k.a(
                                modelModule.providePaymentApi(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.viewProvider =
                new e_2<CNET5GContract.PostView>() {
                    private final CNET5GViewModule viewModule = builder.viewModule;

                    @Override
                    public CNET5GContract.PostView b() {
                        return provide();
                    }

                    public CNET5GContract.PostView provide() {
                        return k.a(
                                viewModule.providePostView(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.pageProvider =
                new e_2<CNET5GContract.TransFormationListView>() {
                    // Reads the same view module as the post view provider above, so both views
                    // come from one module.
                    private final CNET5GViewModule viewModule = builder.viewModule;

                    @Override
                    public CNET5GContract.TransFormationListView b() {
                        return provide();
                    }

                    public CNET5GContract.TransFormationListView provide() {
                        return k.a(
                                viewModule.provideTransFormationListView(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.serviceProvider =
                ProductPresenterFactory.create(modelProvider, viewProvider, pageProvider);
    }

    /**
     * Builds a new presenter on every call and asks each provider again. The arguments go in this
     * order: model, post view, list view.
     */
    @Override
    public TransactionPresenterImpl getPresenter() {
        return new TransactionPresenterImpl(modelProvider.b(), viewProvider.b(), pageProvider.b());
    }

    public static final class Builder {
        private CNET5GViewModule viewModule;

        private PaymentApiModule modelModule;

        private Builder() {
        }

        /**
         * Unset modules are filled with fresh defaults, so build() never rejects a missing module.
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
         * A module set here replaces the default that build() would otherwise create.
         */
        public Builder setViewModule(CNET5GViewModule viewModule) {
            this.viewModule = k.a(viewModule);
            return this;
        }

        public Builder setModelModule(PaymentApiModule modelModule) {
            this.modelModule = k.a(modelModule);
            return this;
        }
    }
}
