/*
 * Wires a ContractPropertyPresenter: the builder takes a model module and a view module, and
 * initialize wraps each in a provider that calls the module on every get and rejects a null
 * result. The presenter factory is handed both providers. getPresenter goes through that factory
 * on each call.
 */
package com.jalnomex.kfx.taskcontract.contract;

import com.jalnomex.kfx.core.model.api.AssetOverviewApi;
import com.jalnomex.kfx.taskcontract.modelmodule.ContractPropertyModelModule;
import com.jalnomex.kfx.taskcontract.presenter.ContractPropertyPresenter;
import com.jalnomex.kfx.taskcontract.presenter.ContractPropertyPresenter_Factory;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ContractPropertyPresenter from the contract property view and the asset model, each taken
 * from a module set on the Builder.
 */
public final class DaggerContractPropertyPresenterComponent implements
        ContractPropertyPresenterComponent {
    /**
     * Filled only by initialize, and both are set before delegate, which receives them.
     */
    private Provider<AssetOverviewApi> assetOverviewApiProvider;
    private Provider<ContractProperty.View> viewProvider;
    private Provider<ContractPropertyPresenter> delegate;

    private DaggerContractPropertyPresenterComponent(Builder builder) {
        // Checked only when assertions are on; build always passes its builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.assetOverviewApiProvider =
                new Factory<AssetOverviewApi>() {
                    // The asset model comes from the module's
                    // provideContractPropertyActivityModel; the module reference is copied when
                    // the component is built.
                    private final ContractPropertyModelModule module = builder.contractPropertyModelModule;

                    @Override
                    public AssetOverviewApi get() {
                        return Preconditions.checkNotNull(
                                module.provideContractPropertyActivityModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.viewProvider =
                new Factory<ContractProperty.View>() {
                    private final ContractPropertyViewModule module = builder.contractPropertyViewModule;

                    @Override
                    public ContractProperty.View get() {
                        // A null view from getView fails here with a NullPointerException carrying
                        // this message.
                        return Preconditions.checkNotNull(
                                module.getView(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // With the no-op members injector, the presenter gets no field injection, only what the
        // factory passes it.
        this.delegate =
                ContractPropertyPresenter_Factory.create(MembersInjectors.noOp(), viewProvider, assetOverviewApiProvider);
    }

    @Override
    public ContractPropertyPresenter getPresenter() {
        return delegate.get();
    }

    public static final class Builder {
        private ContractPropertyModelModule contractPropertyModelModule;
        private ContractPropertyViewModule contractPropertyViewModule;

        private Builder() {
        }

        /**
         * Every listed module is required; a missing one throws an IllegalStateException that names
         * its class.
         */
        public ContractPropertyPresenterComponent build() {
            // The model module is checked first, so when both are missing only it is named.
            if (contractPropertyModelModule == null) {
                throw new IllegalStateException(ContractPropertyModelModule.class.getCanonicalName() + " must be set");
            }
            if (contractPropertyViewModule == null) {
                throw new IllegalStateException(ContractPropertyViewModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerContractPropertyPresenterComponent(this);
        }

        public Builder contractPropertyModelModule(ContractPropertyModelModule contractPropertyModelModule) {
            // Rejects null at once with a NullPointerException, before build runs.
            this.contractPropertyModelModule = Preconditions.checkNotNull(contractPropertyModelModule);
            return this;
        }

        public Builder contractPropertyViewModule(ContractPropertyViewModule contractPropertyViewModule) {
            this.contractPropertyViewModule = Preconditions.checkNotNull(contractPropertyViewModule);
            return this;
        }
    }
}
