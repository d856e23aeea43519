/*
 * Wires a DemandDetailPresenterImpl for the demand detail screen. The Builder collects a
 * DemandModelModule and a DemandDetailViewModule, and build() refuses to go on while either is
 * missing. The private constructor turns the two modules into providers, and each provider asks
 * its module again on every get() and rejects a null result. getPresenter() returns whatever the
 * presenter factory yields. This class keeps no presenter of its own, so any reuse is up to the
 * caller.
 */
package com.jalnomex.kfx.taskcontract.contract;

import com.jalnomex.kfx.core.model.api.DemandModel;
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule;
import com.jalnomex.kfx.taskcontract.presenter.DemandDetailPresenterImpl;
import com.jalnomex.kfx.taskcontract.presenter.DemandDetailPresenterImpl_Factory;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a DemandDetailPresenterImpl from a demand model and the demand detail view, each taken from a
 * module set on the Builder.
 */
public final class DaggerDemandDetailComponent implements
        DemandDetailPresenterComponent {
    private Provider<DemandModel> demandModelProvider;
    private Provider<DemandDetail.View> viewProvider;
    /**
     * Built from the two provider fields, so initialize() must assign it after them; created any
     * earlier, it would capture null providers.
     */
    private Provider<DemandDetailPresenterImpl> delegate;

    private DaggerDemandDetailComponent(Builder builder) {
        // build() is the only caller and always passes itself, so this cannot fail there; it is
        // checked only when the JVM runs with assertions enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.demandModelProvider =
                new Factory<DemandModel>() {
                    // The module is copied out of the Builder when this factory is made, so later
                    // setter calls on the same Builder leave an already built component unchanged.
                    private final DemandModelModule module = builder.demandModelModule;

                    @Override
                    public DemandModel get() {
                        // If provideDemandModel() returns null, the caller gets a
                        // NullPointerException with this message and the null never reaches the
                        // presenter.
                        return Preconditions.checkNotNull(
                                module.provideDemandModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.viewProvider =
                new Factory<DemandDetail.View>() {
                    // Takes the same kind of snapshot of the Builder, here for the view module.
                    private final DemandDetailViewModule module = builder.demandDetailViewModule;

                    @Override
                    public DemandDetail.View get() {
                        return Preconditions.checkNotNull(
                                module.getView(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // With MembersInjectors.noOp() no field or method injection runs on the new presenter; it
        // receives only the two providers.
        this.delegate =
                DemandDetailPresenterImpl_Factory.create(MembersInjectors.noOp(), demandModelProvider, viewProvider);
    }

    @Override
    public DemandDetailPresenterImpl getPresenter() {
        // Nothing is cached here; every call goes through delegate.
        return delegate.get();
    }

    public static final class Builder {
        private DemandModelModule demandModelModule;
        private DemandDetailViewModule demandDetailViewModule;

        private Builder() {
        }

        /**
         * Every listed module is required; a missing one throws an IllegalStateException that names
         * its class.
         */
        public DemandDetailPresenterComponent build() {
            // The model module is checked before the view module, so builder().build() with
            // nothing set fails naming DemandModelModule.
            if (demandModelModule == null) {
                throw new IllegalStateException(DemandModelModule.class.getCanonicalName() + " must be set");
            }
            if (demandDetailViewModule == null) {
                throw new IllegalStateException(DemandDetailViewModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerDemandDetailComponent(this);
        }

        public Builder demandModelModule(DemandModelModule demandModelModule) {
            // A null argument throws NullPointerException at once, so build() sees null only for a
            // setter that was never called; a second call replaces the earlier module.
            this.demandModelModule = Preconditions.checkNotNull(demandModelModule);
            return this;
        }

        public Builder demandDetailViewModule(DemandDetailViewModule demandDetailViewModule) {
            this.demandDetailViewModule = Preconditions.checkNotNull(demandDetailViewModule);
            return this;
        }
    }
}
