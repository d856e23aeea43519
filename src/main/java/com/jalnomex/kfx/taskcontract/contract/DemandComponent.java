/*
 * Wires a MainDemandListPresenter for the main demand list, exposed through providePresenter().
 * The Builder takes the view object itself and a DemandModelModule, and build() checks the view
 * first, then the module. The view is wrapped so that every get() returns that one object. The
 * model provider calls the module on each get() and rejects null. The presenter provider built
 * from both is what providePresenter() forwards to, and nothing is cached here.
 */
package com.jalnomex.kfx.taskcontract.contract;

import com.jalnomex.kfx.core.model.api.DemandModel;
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule;
import com.jalnomex.kfx.taskcontract.presenter.MainDemandListPresenter;
import com.jalnomex.kfx.taskcontract.presenter.MainDemandListPresenter_Factory;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a MainDemandListPresenter. The view is passed in directly as an instance rather than
 * through a module.
 */
public final class DemandComponent implements
        MainDemandListPresenterComponent {
    private Provider<MainDemandListContract.View> viewProvider;
    private Provider<DemandModel> demandModelProvider;
    /**
     * Given viewProvider and demandModelProvider when created, so initialize() must set it after
     * both.
     */
    private Provider<MainDemandListPresenter> delegate;

    private DemandComponent(Builder builder) {
        // Cannot fail through build(); it runs only with assertions enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Every get() on this provider returns the same view passed to the Builder, which build()
        // has already checked for null.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.demandModelProvider =
                new Factory<DemandModel>() {
                    // Takes the module from the Builder once, so later Builder changes do not
                    // reach this component.
                    private final DemandModelModule module = builder.demandModelModule;

                    @Override
                    public DemandModel get() {
                        // Turns a null model into a NullPointerException with this message.
                        return Preconditions.checkNotNull(
                                module.provideDemandModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // noOp() skips member injection; the presenter receives only these two providers.
        this.delegate =
                MainDemandListPresenter_Factory.create(MembersInjectors.noOp(), viewProvider, demandModelProvider);
    }

    @Override
    public MainDemandListPresenter providePresenter() {
        return delegate.get();
    }

    public static final class Builder {
        private MainDemandListContract.View view;
        private DemandModelModule demandModelModule;

        private Builder() {
        }

        /**
         * Every listed module is required; a missing one throws an IllegalStateException that names
         * its class.
         */
        public MainDemandListPresenterComponent build() {
            // With neither value set, this check fires first and names
            // MainDemandListContract.View.
            if (view == null) {
                throw new IllegalStateException(MainDemandListContract.View.class.getCanonicalName() + " must be set");
            }
            if (demandModelModule == null) {
                throw new IllegalStateException(DemandModelModule.class.getCanonicalName() + " must be set");
            }
            return new DemandComponent(this);
        }

        public Builder view(MainDemandListContract.View view) {
            // A null view throws NullPointerException here; the last view set before build() is
            // the one used.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder demandModelModule(DemandModelModule demandModelModule) {
            this.demandModelModule = Preconditions.checkNotNull(demandModelModule);
            return this;
        }
    }
}
