/*
 * Wires an OutContractpropertyImpl presenter for the out-contract property screen. The Builder
 * takes an OutContractPropertyModelModule, stored as modelModule, and an
 * OutContractPropertyViewModule, stored as viewModule, and build() rejects either being unset.
 * initialize() turns each module into a provider that calls it again on every get() and rejects a
 * null result. The two providers are then combined into the presenter provider. getPresenter()
 * forwards to that provider, and this class keeps no presenter of its own.
 */
package com.jalnomex.kfx.taskcontract.contract;

import com.jalnomex.kfx.core.model.api.AssetOverviewApi;
import com.jalnomex.kfx.taskcontract.modelmodule.OutContractPropertyModelModule;
import com.jalnomex.kfx.taskcontract.presenter.OutContractPropertyPresenterImpl_Factory;
import com.jalnomex.kfx.taskcontract.presenter.OutContractpropertyImpl;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an OutContractpropertyImpl from the asset model and the roll-out view, each taken from a
 * module set on the Builder.
 */
public final class TaskContractComponent implements
        OutContractPropertyPresenterComponent {
    private Provider<AssetOverviewApi> assetOverviewApiProvider;
    private Provider<OutContractPropertyContract.View> viewProvider;
    /**
     * Built from assetOverviewApiProvider and viewProvider, so it has to be assigned after them in
     * initialize().
     */
    private Provider<OutContractpropertyImpl> delegate;

    private TaskContractComponent(Builder builder) {
        // build() always supplies its own Builder, so this holds; it is checked only when
        // assertions are on.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.assetOverviewApiProvider =
                new Factory<AssetOverviewApi>() {
                    // The model module is copied when this factory is created, so later calls to
                    // modelModule() on the Builder do not change this component.
                    private final OutContractPropertyModelModule module = builder.modelModule;

                    @Override
                    public AssetOverviewApi get() {
                        // A null from provideOutContractPropertyModel() becomes a
                        // NullPointerException with this message rather than a null
                        // AssetOverviewApi.
                        return Preconditions.checkNotNull(
                                module.provideOutContractPropertyModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.viewProvider =
                new Factory<OutContractPropertyContract.View>() {
                    // Takes the same one-time copy of the view module.
                    private final OutContractPropertyViewModule module = builder.viewModule;

                    @Override
                    public OutContractPropertyContract.View get() {
                        return Preconditions.checkNotNull(
                                module.getView(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The model provider is passed before the view provider; noOp() means no member injection
        // runs on the presenter once it is constructed.
        this.delegate =
                OutContractPropertyPresenterImpl_Factory.create(MembersInjectors.noOp(), assetOverviewApiProvider, viewProvider);
    }

    @Override
    public OutContractpropertyImpl getPresenter() {
        // Goes through delegate on every call; no presenter is kept in this class.
        return delegate.get();
    }

    public static final class Builder {
        private OutContractPropertyModelModule modelModule;
        private OutContractPropertyViewModule viewModule;

        private Builder() {
        }

        /**
         * Every listed module is required; a missing one throws an IllegalStateException that names
         * its class.
         */
        public OutContractPropertyPresenterComponent build() {
            // modelModule is checked first. For example, builder().viewModule(v).build() throws
            // naming OutContractPropertyModelModule.
            if (modelModule == null) {
                throw new IllegalStateException(OutContractPropertyModelModule.class.getCanonicalName() + " must be set");
            }
            if (viewModule == null) {
                throw new IllegalStateException(OutContractPropertyViewModule.class.getCanonicalName() + " must be set");
            }
            return new TaskContractComponent(this);
        }

        public Builder modelModule(OutContractPropertyModelModule modelModule) {
            // Refuses null with a NullPointerException immediately; calling again replaces the
            // earlier module.
            this.modelModule = Preconditions.checkNotNull(modelModule);
            return this;
        }

        public Builder viewModule(OutContractPropertyViewModule viewModule) {
            // Same rule for the view module: null is rejected, and the last value set is used.
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }
    }
}
