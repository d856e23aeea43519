/*
 * Wires an AwaitTaskToSurePresenter: the builder takes two modules, and initialize wraps each in a
 * provider that calls the module on every get and rejects a null result. The presenter factory is
 * then handed the view and demand model providers. Each getPresenter call goes through the
 * presenter factory again.
 */
package com.jalnomex.kfx.taskcontract.contract;

import com.jalnomex.kfx.core.model.api.DemandModel;
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule;
import com.jalnomex.kfx.taskcontract.presenter.AwaitTaskToSurePresenter;
import com.jalnomex.kfx.taskcontract.presenter.AwaitTaskToSurePresenter_Factory;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an AwaitTaskToSurePresenter from the await-confirm view and a demand model, each taken from a
 * module set on the Builder.
 */
public final class DaggerAwaitTaskToSurePresenterComponent implements
        AwaitTaskToSurePresenterComponent {
    /**
     * Filled only by initialize, before delegate is built from them.
     */
    private Provider<DemandModel> demandModelProvider;
    private Provider<AwaitTaskToSure.View> viewProvider;
    private Provider<AwaitTaskToSurePresenter> delegate;

    private DaggerAwaitTaskToSurePresenterComponent(Builder builder) {
        // Checked only when assertions are on; build always passes its builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.demandModelProvider =
                new Factory<DemandModel>() {
                    // The module reference is copied when the component is built, so later builder
                    // changes do not reach it.
                    private final DemandModelModule module = builder.demandModelModule;

                    @Override
                    public DemandModel get() {
                        return Preconditions.checkNotNull(
                                module.provideDemandModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.viewProvider =
                new Factory<AwaitTaskToSure.View>() {
                    private final AwaitTaskToSureViewModule module = builder.awaitTaskToSureViewModule;

                    @Override
                    public AwaitTaskToSure.View get() {
                        // The view comes from the module's getView on each get; a null fails with
                        // a NullPointerException carrying this message.
                        return Preconditions.checkNotNull(
                                module.getView(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Created after both providers so it receives them rather than nulls; the no-op members
        // injector adds no field injection.
        this.delegate =
                AwaitTaskToSurePresenter_Factory.create(MembersInjectors.noOp(), viewProvider, demandModelProvider);
    }

    @Override
    public AwaitTaskToSurePresenter getPresenter() {
        return delegate.get();
    }

    public static final class Builder {
        private DemandModelModule demandModelModule;
        private AwaitTaskToSureViewModule awaitTaskToSureViewModule;

        private Builder() {
        }

        /**
         * Every listed module is required; a missing one throws an IllegalStateException that names
         * its class.
         */
        public AwaitTaskToSurePresenterComponent build() {
            // The demand module is checked first, so when both are missing only it is named.
            if (demandModelModule == null) {
                throw new IllegalStateException(DemandModelModule.class.getCanonicalName() + " must be set");
            }
            if (awaitTaskToSureViewModule == null) {
                throw new IllegalStateException(AwaitTaskToSureViewModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAwaitTaskToSurePresenterComponent(this);
        }

        public Builder demandModelModule(DemandModelModule demandModelModule) {
            // A null module fails here with a NullPointerException, before build is reached.
            this.demandModelModule = Preconditions.checkNotNull(demandModelModule);
            return this;
        }

        public Builder awaitTaskToSureViewModule(AwaitTaskToSureViewModule awaitTaskToSureViewModule) {
            this.awaitTaskToSureViewModule = Preconditions.checkNotNull(awaitTaskToSureViewModule);
            return this;
        }
    }
}
