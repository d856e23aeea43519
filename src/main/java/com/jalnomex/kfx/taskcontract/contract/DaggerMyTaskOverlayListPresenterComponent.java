/*
 * Wires a MyTaskOverlayListPresenterImpl for the overlay task list. The Builder takes a
 * DemandModelModule and a MyTaskOverlayListViewModule, and build() rejects the request unless both
 * are set. initialize() wraps each module in a provider that calls the module again on every get()
 * and turns a null result into a NullPointerException. The presenter provider is built last from
 * those two, and getPresenter() returns what it yields. No presenter is kept in this class, so
 * each caller decides whether to reuse what it receives.
 */
package com.jalnomex.kfx.taskcontract.contract;

import com.jalnomex.kfx.core.model.api.DemandModel;
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule;
import com.jalnomex.kfx.taskcontract.presenter.MyTaskOverlayListPresenterImpl;
import com.jalnomex.kfx.taskcontract.presenter.MyTaskOverlayListPresenterImpl_Factory;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a MyTaskOverlayListPresenterImpl from the overlay view and a demand model, each taken from a
 * module set on the Builder.
 */
public final class DaggerMyTaskOverlayListPresenterComponent implements
        MyTaskOverlayListPresenterComponent {
    private Provider<DemandModel> demandModelProvider;
    private Provider<MyTaskOverlayListContract.View> viewProvider;
    /**
     * Depends on the two providers above; initialize() has to assign it last or it would be handed
     * null providers.
     */
    private Provider<MyTaskOverlayListPresenterImpl> delegate;

    private DaggerMyTaskOverlayListPresenterComponent(Builder builder) {
        // Only reached through build(), which passes its own Builder; the check runs only with
        // assertions enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.demandModelProvider =
                new Factory<DemandModel>() {
                    // Reads the module from the Builder once, when the factory is created, so
                    // changing the Builder after build() does not affect this component.
                    private final DemandModelModule module = builder.demandModelModule;

                    @Override
                    public DemandModel get() {
                        // A module that returns null ends here in a NullPointerException carrying
                        // this message rather than passing null on.
                        return Preconditions.checkNotNull(
                                module.provideDemandModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.viewProvider =
                new Factory<MyTaskOverlayListContract.View>() {
                    // Snapshots the view module from the Builder in the same way as the model
                    // module above.
                    private final MyTaskOverlayListViewModule module = builder.myTaskOverlayListViewModule;

                    @Override
                    public MyTaskOverlayListContract.View get() {
                        return Preconditions.checkNotNull(
                                module.getView(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Here the view provider comes before the model provider; noOp() means nothing is injected
        // into the presenter's fields or methods after construction.
        this.delegate =
                MyTaskOverlayListPresenterImpl_Factory.create(MembersInjectors.noOp(), viewProvider, demandModelProvider);
    }

    @Override
    public MyTaskOverlayListPresenterImpl getPresenter() {
        // No caching in this class; each call asks delegate again.
        return delegate.get();
    }

    public static final class Builder {
        private DemandModelModule demandModelModule;
        private MyTaskOverlayListViewModule myTaskOverlayListViewModule;

        private Builder() {
        }

        /**
         * Every listed module is required; a missing one throws an IllegalStateException that names
         * its class.
         */
        public MyTaskOverlayListPresenterComponent build() {
            // The model module is checked before the view module. For example, with only
            // myTaskOverlayListViewModule(v) called, build() throws naming DemandModelModule.
            if (demandModelModule == null) {
                throw new IllegalStateException(DemandModelModule.class.getCanonicalName() + " must be set");
            }
            if (myTaskOverlayListViewModule == null) {
                throw new IllegalStateException(MyTaskOverlayListViewModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyTaskOverlayListPresenterComponent(this);
        }

        public Builder demandModelModule(DemandModelModule demandModelModule) {
            // Null is refused here with a NullPointerException, so the null checks in build() only
            // catch setters that were skipped; calling again overwrites the earlier module.
            this.demandModelModule = Preconditions.checkNotNull(demandModelModule);
            return this;
        }

        public Builder myTaskOverlayListViewModule(MyTaskOverlayListViewModule myTaskOverlayListViewModule) {
            this.myTaskOverlayListViewModule = Preconditions.checkNotNull(myTaskOverlayListViewModule);
            return this;
        }
    }
}
