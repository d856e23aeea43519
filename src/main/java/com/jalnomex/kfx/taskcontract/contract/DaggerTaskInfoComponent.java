/*
 * Wires a MyTaskInfoPresenterImpl for the task info screen. The Builder needs both a
 * DemandModelModule and a MyTaskInfoViewModule before build() will create the component.
 * initialize() wraps each module in a provider that asks it again on every get() and turns null
 * into a NullPointerException. The presenter provider is then assembled from those two.
 * getPresenter() only forwards to that provider, and no presenter is stored in this class.
 */
package com.jalnomex.kfx.taskcontract.contract;

import com.jalnomex.kfx.core.model.api.DemandModel;
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule;
import com.jalnomex.kfx.taskcontract.presenter.MyTaskInfoPresenterImpl;
import com.jalnomex.kfx.taskcontract.presenter.MyTaskInfoPresenterImpl_Factory;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a MyTaskInfoPresenterImpl from the task info view and a demand model, each taken from a
 * module set on the Builder.
 */
public final class DaggerTaskInfoComponent implements
        MyTaskInfoPresenterComponent {
    private Provider<DemandModel> demandModelProvider;
    private Provider<MyTaskInfoContract.View> viewProvider;
    /**
     * Captures the two providers above when created, which is why initialize() assigns it last.
     */
    private Provider<MyTaskInfoPresenterImpl> delegate;

    private DaggerTaskInfoComponent(Builder builder) {
        // build() is the only caller and passes itself, so this holds whenever assertions are
        // enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.demandModelProvider =
                new Factory<DemandModel>() {
                    // The module is fixed when this factory is made; setting a different module on
                    // the Builder later has no effect here.
                    private final DemandModelModule module = builder.demandModelModule;

                    @Override
                    public DemandModel get() {
                        // A null from the module ends in a NullPointerException with this message,
                        // never reaching the presenter.
                        return Preconditions.checkNotNull(
                                module.provideDemandModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.viewProvider =
                new Factory<MyTaskInfoContract.View>() {
                    // Fixes the view module from the Builder in the same way.
                    private final MyTaskInfoViewModule module = builder.myTaskInfoViewModule;

                    @Override
                    public MyTaskInfoContract.View get() {
                        return Preconditions.checkNotNull(
                                module.getView(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The view provider comes first here; noOp() means no member injection after the presenter
        // is constructed.
        this.delegate =
                MyTaskInfoPresenterImpl_Factory.create(MembersInjectors.noOp(), viewProvider, demandModelProvider);
    }

    @Override
    public MyTaskInfoPresenterImpl getPresenter() {
        // Forwards straight to delegate on each call; no result is kept.
        return delegate.get();
    }

    public static final class Builder {
        private DemandModelModule demandModelModule;
        private MyTaskInfoViewModule myTaskInfoViewModule;

        private Builder() {
        }

        /**
         * Every listed module is required; a missing one throws an IllegalStateException that names
         * its class.
         */
        public MyTaskInfoPresenterComponent build() {
            // The model module is checked first. With neither module set, the exception names
            // DemandModelModule before any check of MyTaskInfoViewModule.
            if (demandModelModule == null) {
                throw new IllegalStateException(DemandModelModule.class.getCanonicalName() + " must be set");
            }
            if (myTaskInfoViewModule == null) {
                throw new IllegalStateException(MyTaskInfoViewModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerTaskInfoComponent(this);
        }

        public Builder demandModelModule(DemandModelModule demandModelModule) {
            // Null is rejected at once with a NullPointerException; a later call overwrites the
            // earlier module.
            this.demandModelModule = Preconditions.checkNotNull(demandModelModule);
            return this;
        }

        public Builder myTaskInfoViewModule(MyTaskInfoViewModule myTaskInfoViewModule) {
            this.myTaskInfoViewModule = Preconditions.checkNotNull(myTaskInfoViewModule);
            return this;
        }
    }
}
