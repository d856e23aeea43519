/*
 * Builds a VipRealNameVertifyPresenter from three sources: a RealNameVertify view module, a
 * VipCenterV2ModelModule, and an SmsVerificationCodeModelModule that supplies a LinkApi. The
 * Builder collects the modules, and build() requires the last two before calling the private
 * constructor. initialize() wraps each module in an anonymous Factory, and all three providers go
 * to CreditPresenterFactory.create(). getPresenter() simply reads that provider. Each factory
 * captures its module reference when initialize() runs and calls the module again on every get(),
 * converting a null result into a NullPointerException with the shown message.
 */
package com.jalnomex.kfx.vipcenter.component;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.jalnomex.kfx.core.model.api.LinkApi;
import com.jalnomex.kfx.core.model.api.VipCenterV2Model;
import com.jalnomex.kfx.vipcenter.factory.SmsVerificationCodeModelModule;
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule;
import com.jalnomex.kfx.vipcenter.presenter.CreditPresenterFactory;
import com.jalnomex.kfx.vipcenter.presenter.VipRealNameVertifyPresenter;

import javax.inject.Provider;

public final class ExchangeComponent implements VipCenterRealNamePresenterComponent {
    /**
     * Supplies the view from the view module.
     */
    private Provider<RealNameVertifyContract.RealNameVertifyView> viewProvider;

    /**
     * Supplies the VipCenterV2Model from apiModule.
     */
    private Provider<VipCenterV2Model> presenterProvider;

    /**
     * Supplies the LinkApi from the SMS verification-code module.
     */
    private Provider<LinkApi> modelProvider;

    private Provider<VipRealNameVertifyPresenter> serviceProvider;

    /**
     * Only build() calls this, always with a non-null builder, so the assert never trips.
     */
    private ExchangeComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The view module is optional in build(), so this field may capture null; it is
        // dereferenced only inside provide().
        this.viewProvider =
                new Factory<RealNameVertifyContract.RealNameVertifyView>() {
                    private final RealNameVertifyContractViewModel viewModule = builder.viewModule;

                    @Override
                    public RealNameVertifyContract.RealNameVertifyView get() {
                        return provide();
                    }

                    public RealNameVertifyContract.RealNameVertifyView provide() {
                        return Preconditions.checkNotNull(
                                viewModule.getView(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.presenterProvider =
                new Factory<VipCenterV2Model>() {
                    private final VipCenterV2ModelModule apiModule = builder.apiModule;

                    @Override
                    public VipCenterV2Model get() {
                        return provide();
                    }

                    public VipCenterV2Model provide() {
                        return Preconditions.checkNotNull(
                                apiModule.provideVipCenterV2ContractModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The LinkApi comes from provideSmsVerificationCodeModel() on each get(); build() ensures
        // modelModule is set.
        this.modelProvider =
                new Factory<LinkApi>() {
                    private final SmsVerificationCodeModelModule modelModule = builder.modelModule;

                    @Override
                    public LinkApi get() {
                        return provide();
                    }

                    public LinkApi provide() {
                        return Preconditions.checkNotNull(
                                modelModule.provideSmsVerificationCodeModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The provider order (view, VipCenterV2Model, LinkApi) must match the parameter order of
        // CreditPresenterFactory.create().
        this.serviceProvider =
                CreditPresenterFactory.create(MembersInjectors.noOp(), viewProvider, presenterProvider, modelProvider);
    }

    @Override
    public VipRealNameVertifyPresenter getPresenter() {
        return serviceProvider.get();
    }

    public static final class Builder {
        private RealNameVertifyContractViewModel viewModule;

        private VipCenterV2ModelModule apiModule;

        private SmsVerificationCodeModelModule modelModule;

        private Builder() {
        }

        /**
         * apiModule is checked first and modelModule second, so when both are missing the
         * exception names VipCenterV2ModelModule.
         */
        public VipCenterRealNamePresenterComponent build() {
            if (apiModule == null) {
                throw new IllegalStateException(
                        VipCenterV2ModelModule.class.getCanonicalName() + " must be set");
            }
            if (modelModule == null) {
                throw new IllegalStateException(
                        SmsVerificationCodeModelModule.class.getCanonicalName() + " must be set");
            }
            return new ExchangeComponent(this);
        }

        /**
         * Each setter rejects null at once and returns the builder, so calls can be chained before
         * build().
         */
        public Builder setViewModule(RealNameVertifyContractViewModel viewModule) {
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }

        public Builder setApiModule(VipCenterV2ModelModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder setModelModule(SmsVerificationCodeModelModule modelModule) {
            this.modelModule = Preconditions.checkNotNull(modelModule);
            return this;
        }
    }
}
