/*
 * Builds PurchaseTaskPresenter instances for the PurchaseTaskPresenterComponent interface from
 * three modules, using Dagger's provider types. The Builder gathers a DemandModelModule, a
 * PurchaseTaskViewModule and a MemberAssetModelModule. build() checks the demand and member-asset
 * modules, then hands the Builder to the private constructor. initialize() wraps each module in a
 * Factory that calls the module's provide method only when get() runs and null-checks the result.
 * The three factories are then combined through PurchaseTaskPresenter_Factory, and getPresenter()
 * asks that combined factory for a presenter.
 */
package com.jalnomex.kfx.taskcontract.contract;

import com.jalnomex.kfx.core.di.model.MemberAssetModelModule;
import com.jalnomex.kfx.core.model.api.MemberAssetModel;
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule;
import com.jalnomex.kfx.taskcontract.presenter.PurchaseTaskPresenter;
import com.jalnomex.kfx.taskcontract.presenter.PurchaseTaskPresenter_Factory;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractSubstanceComponent implements
        PurchaseTaskPresenterComponent {
    /**
     * Each provider field is assigned exactly once, in initialize(), and is not reassigned
     * afterwards.
     */
    private Provider<com.jalnomex.kfx.core.model.api.DemandModel> modelProvider;
    private Provider<PurchaseTask.View> contractProvider;
    private Provider<MemberAssetModel> entityProvider;
    private Provider<PurchaseTaskPresenter> delegate;

    private ContractSubstanceComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * All three module-backed providers must exist before the last step passes them to
     * PurchaseTaskPresenter_Factory.create, so that step has to stay at the end.
     */
    private void initialize(final Builder builder) {
        this.modelProvider =
                new Factory<com.jalnomex.kfx.core.model.api.DemandModel>() {
                    // Captured when the provider is created, so later changes to the Builder do
                    // not reach this component.
                    private final DemandModelModule module = builder.demandModelModule;

                    @Override
                    public com.jalnomex.kfx.core.model.api.DemandModel get() {
                        // A null from provideDemandModel() fails here with a NullPointerException
                        // carrying this message, instead of being handed to the presenter.
                        return Preconditions.checkNotNull(
                                module.provideDemandModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.contractProvider =
                new Factory<PurchaseTask.View>() {
                    private final PurchaseTaskViewModule module = builder.purchaseTaskViewModule;

                    @Override
                    public PurchaseTask.View get() {
                        // Same null guard for the view. getView() is called again on every get(),
                        // not once at build time.
                        return Preconditions.checkNotNull(
                                module.getView(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.entityProvider =
                new Factory<MemberAssetModel>() {
                    private final MemberAssetModelModule module = builder.memberAssetModelModule;

                    @Override
                    public MemberAssetModel get() {
                        // A null member asset model is rejected the same way, with a
                        // NullPointerException carrying this message.
                        return Preconditions.checkNotNull(
                                module.provideMemberAssetModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // noOp() skips members injection. The providers go in demand model, view, member asset
        // model order.
        this.delegate =
                PurchaseTaskPresenter_Factory.create(MembersInjectors.noOp(), modelProvider, contractProvider, entityProvider);
    }

    @Override
    public PurchaseTaskPresenter getPresenter() {
        return delegate.get();
    }


    public static final class Builder {
        private DemandModelModule demandModelModule;
        private PurchaseTaskViewModule purchaseTaskViewModule;
        private MemberAssetModelModule memberAssetModelModule;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException if a required module is missing. The demand model
         * is checked first, so a Builder missing both modules reports DemandModelModule.
         */
        public PurchaseTaskPresenterComponent build() {
            if (demandModelModule == null) {
                throw new IllegalStateException(
                        DemandModelModule.class.getCanonicalName() + " must be set");
            }
            if (memberAssetModelModule == null) {
                throw new IllegalStateException(MemberAssetModelModule.class.getCanonicalName() + " must be set");
            }
            return new ContractSubstanceComponent(this);
        }

        /**
         * Each setter throws NullPointerException on null and returns this for chaining, e.g.
         * builder().demandModelModule(d).memberAssetModelModule(m).build().
         */
        public Builder demandModelModule(DemandModelModule demandModelModule) {
            this.demandModelModule = Preconditions.checkNotNull(demandModelModule);
            return this;
        }

        public Builder purchaseTaskViewModule(PurchaseTaskViewModule purchaseTaskViewModule) {
            this.purchaseTaskViewModule = Preconditions.checkNotNull(purchaseTaskViewModule);
            return this;
        }

        public Builder memberAssetModelModule(MemberAssetModelModule memberAssetModelModule) {
            this.memberAssetModelModule = Preconditions.checkNotNull(memberAssetModelModule);
            return this;
        }
    }
}
