/*
 * Wires up an AccountService presenter. The Builder collects a view module and a
 * VipCenterV2ModelModule, and build() passes itself to the private constructor. initialize() then
 * wraps each module in an anonymous Factory and hands the view and model providers to
 * BalancePresenterFactory, whose provider is what getPresenter() reads. Each anonymous factory
 * copies its module reference when initialize() runs, so setter calls made on the Builder after
 * build() do not reach an existing component. A module returning null turns into a
 * NullPointerException carrying the given message.
 */
package com.jalnomex.kfx.vipcenter.component;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.jalnomex.kfx.core.model.api.VipCenterV2Model;
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule;
import com.jalnomex.kfx.vipcenter.presenter.AccountService;
import com.jalnomex.kfx.vipcenter.presenter.BalancePresenterFactory;

import javax.inject.Provider;

public final class AccountComponent implements DepositKbToIdcardPresenterComponent {
    private Provider<DepositKbToIdcardContract.View> viewProvider;

    private Provider<VipCenterV2Model> presenterProvider;

    private Provider<AccountService> serviceProvider;

    /**
     * Only Builder.build() reaches this private constructor, and it passes this, so the assert
     * holds; it is checked only when assertions are enabled.
     */
    private AccountComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Asks viewModule for the view on every get(). build() does not require viewModule, so a
        // missing one shows up only once this factory is asked for a view.
        this.viewProvider =
                new Factory<DepositKbToIdcardContract.View>() {
                    private final DepositKbToIdcardViewModel viewModule = builder.viewModule;

                    @Override
                    public DepositKbToIdcardContract.View get() {
                        return provide();
                    }

                    public DepositKbToIdcardContract.View provide() {
                        return Preconditions.checkNotNull(
                                viewModule.getView(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // build() has already rejected a null apiModule, so this factory always holds a module;
        // the model it returns is fetched anew on each get().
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

        // MembersInjectors.noOp() injects nothing into fields or methods, so the AccountService
        // gets only what the factory passes through the two providers.
        this.serviceProvider =
                BalancePresenterFactory.newInstance(MembersInjectors.noOp(), viewProvider, presenterProvider);
    }

    /**
     * Nothing is cached in this class, so whether repeated calls share one instance is decided by
     * the provider from BalancePresenterFactory.
     */
    @Override
    public AccountService getPresenter() {
        return serviceProvider.get();
    }

    public static final class Builder {
        private VipCenterV2ModelModule apiModule;

        private DepositKbToIdcardViewModel viewModule;

        private Builder() {
        }

        /**
         * apiModule is the only mandatory module here; viewModule may still be null when this
         * returns.
         */
        public DepositKbToIdcardPresenterComponent build() {
            if (apiModule == null) {
                throw new IllegalStateException(
                        VipCenterV2ModelModule.class.getCanonicalName() + " must be set");
            }
            return new AccountComponent(this);
        }

        /**
         * A null argument fails right away through checkNotNull instead of surfacing later in
         * build().
         */
        public Builder setApiModule(VipCenterV2ModelModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder setViewModule(DepositKbToIdcardViewModel viewModule) {
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }
    }
}
