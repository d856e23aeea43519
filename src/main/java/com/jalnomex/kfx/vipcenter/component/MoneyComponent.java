/*
 * Builds a VipCenterSetUpPresenter from a ready view instance, an AccountModelModule supplying
 * UserApi, and an SmsVerificationCodeModelModule supplying LinkApi. Unlike components that take a
 * view module, this Builder stores the view object itself, and build() requires all three inputs.
 * initialize() wraps the view in an InstanceFactory and wraps each module in an anonymous Factory.
 * The three providers are then passed to VipRecordPresenterFactory.newInstance(), whose provider
 * getPresenter() reads. The module-backed factories call their module on every get() and turn a
 * null result into a NullPointerException with the given message.
 */
package com.jalnomex.kfx.vipcenter.component;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.jalnomex.kfx.core.di.model.AccountModelModule;
import com.jalnomex.kfx.core.model.api.LinkApi;
import com.jalnomex.kfx.core.model.api.UserApi;
import com.jalnomex.kfx.vipcenter.factory.SmsVerificationCodeModelModule;
import com.jalnomex.kfx.vipcenter.presenter.VipCenterSetUpPresenter;
import com.jalnomex.kfx.vipcenter.presenter.VipRecordPresenterFactory;

import javax.inject.Provider;

public final class MoneyComponent implements VipCenterSetUpPresenterComponent {
    /**
     * Always yields the same view object that was given to the Builder.
     */
    private Provider<VipCenterSetUpContract.View> viewProvider;

    /**
     * Supplies UserApi from the account model module.
     */
    private Provider<UserApi> dataProvider;

    /**
     * Supplies LinkApi from the SMS verification-code module.
     */
    private Provider<LinkApi> modelProvider;

    private Provider<VipCenterSetUpPresenter> serviceProvider;

    /**
     * Reached only from build() with this, after all three inputs were checked for null.
     */
    private MoneyComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The view is supplied as a ready instance.
        this.viewProvider = InstanceFactory.create(builder.viewModule);

        // Calls dataModule.provideAccountModel() on every get(), so whether UserApi instances are
        // shared is decided by that module.
        this.dataProvider =
                new Factory<UserApi>() {
                    private final AccountModelModule dataModule = builder.dataModule;

                    @Override
                    public UserApi get() {
                        return provide();
                    }

                    public UserApi provide() {
                        return Preconditions.checkNotNull(
                                dataModule.provideAccountModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The LinkApi is requested from the verification-code module each time get() runs.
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

        // The argument order (view, UserApi, LinkApi) must match
        // VipRecordPresenterFactory.newInstance()'s parameters.
        this.serviceProvider =
                VipRecordPresenterFactory.newInstance(MembersInjectors.noOp(), viewProvider, dataProvider, modelProvider);
    }

    /**
     * Delegates to serviceProvider with no caching here, so the view instance is the only thing
     * guaranteed to be shared across calls.
     */
    @Override
    public VipCenterSetUpPresenter getPresenter() {
        return serviceProvider.get();
    }

    public static final class Builder {
        private VipCenterSetUpContract.View viewModule;

        private AccountModelModule dataModule;

        private SmsVerificationCodeModelModule modelModule;

        private Builder() {
        }

        /**
         * The checks run in field order, so with several inputs missing the message names the view
         * first, then AccountModelModule, then SmsVerificationCodeModelModule.
         */
        public VipCenterSetUpPresenterComponent build() {
            if (viewModule == null) {
                throw new IllegalStateException(
                        VipCenterSetUpContract.View.class.getCanonicalName() + " must be set");
            }
            if (dataModule == null) {
                throw new IllegalStateException(
                        AccountModelModule.class.getCanonicalName() + " must be set");
            }
            if (modelModule == null) {
                throw new IllegalStateException(
                        SmsVerificationCodeModelModule.class.getCanonicalName() + " must be set");
            }
            return new MoneyComponent(this);
        }

        /**
         * This takes the view object itself, not a module, and rejects null immediately.
         */
        public Builder setViewModule(VipCenterSetUpContract.View viewModule) {
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }

        public Builder setDataModule(AccountModelModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }

        public Builder setModelModule(SmsVerificationCodeModelModule modelModule) {
            this.modelModule = Preconditions.checkNotNull(modelModule);
            return this;
        }
    }
}
