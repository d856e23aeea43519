/*
 * Builds a BindingAlipayPresenter from a BindingAlipay view module and a VipCenterV2ModelModule.
 * build() requires only the API module before calling the private constructor. initialize()
 * creates one anonymous Factory per module and passes both to KuaiJunPresenterFactory.create(),
 * and getPresenter() reads the resulting provider. Each factory captures its module at
 * initialization time and queries it on every get(). A null from the module is reported as a
 * NullPointerException carrying the non-@Nullable message.
 */
package com.jalnomex.kfx.vipcenter.component;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.jalnomex.kfx.core.model.api.VipCenterV2Model;
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule;
import com.jalnomex.kfx.vipcenter.presenter.BindingAlipayPresenter;
import com.jalnomex.kfx.vipcenter.presenter.KuaiJunPresenterFactory;

import javax.inject.Provider;

public final class RequestComponent implements BindingAlipayPresenterComponent {
    private Provider<BindingAlipayContract.View> viewProvider;

    private Provider<VipCenterV2Model> presenterProvider;

    private Provider<BindingAlipayPresenter> serviceProvider;

    /**
     * build() always passes this, so the assert cannot fail; it is evaluated only with assertions
     * enabled.
     */
    private RequestComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The view module may be null, since build() does not check it; it is touched only when
        // provide() runs.
        this.viewProvider =
                new Factory<BindingAlipayContract.View>() {
                    private final BindingAlipayViewModule viewModule = builder.viewModule;

                    @Override
                    public BindingAlipayContract.View get() {
                        return provide();
                    }

                    public BindingAlipayContract.View provide() {
                        return Preconditions.checkNotNull(
                                viewModule.getView(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Relies on build() having rejected a missing apiModule; the model is fetched fresh on
        // each get().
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

        // The no-op members injector leaves the presenter with only the view and model providers
        // as inputs.
        this.serviceProvider =
                KuaiJunPresenterFactory.create(MembersInjectors.noOp(), viewProvider, presenterProvider);
    }

    @Override
    public BindingAlipayPresenter getPresenter() {
        return serviceProvider.get();
    }

    public static final class Builder {
        private BindingAlipayViewModule viewModule;

        private VipCenterV2ModelModule apiModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming VipCenterV2ModelModule when setApiModule was not
         * called.
         */
        public BindingAlipayPresenterComponent build() {
            if (apiModule == null) {
                throw new IllegalStateException(
                        VipCenterV2ModelModule.class.getCanonicalName() + " must be set");
            }
            return new RequestComponent(this);
        }

        public Builder setViewModule(BindingAlipayViewModule viewModule) {
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }

        public Builder setApiModule(VipCenterV2ModelModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }
    }
}
