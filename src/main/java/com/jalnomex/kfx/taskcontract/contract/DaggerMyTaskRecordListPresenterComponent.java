/*
 * Wires a MyTaskRecordListPresenterImpl for the task record list. A DemandModelModule and a
 * MyTaskRecordListViewModule are set on the Builder, and build() throws an IllegalStateException
 * if either is absent. The component then holds three providers: one for the model and one for the
 * view, each re-asking its module on every get() and rejecting null, and one for the presenter
 * that combines them. getPresenter() only forwards to that last provider, so no presenter is
 * stored in this class.
 */
package com.jalnomex.kfx.taskcontract.contract;

import com.jalnomex.kfx.core.model.api.DemandModel;
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule;
import com.jalnomex.kfx.taskcontract.presenter.MyTaskRecordListPresenterImpl;
import com.jalnomex.kfx.taskcontract.presenter.MyTaskRecordListPresenterImpl_Factory;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a MyTaskRecordListPresenterImpl from the task record view and a demand model, each taken
 * from a module set on the Builder.
 */
public final class DaggerMyTaskRecordListPresenterComponent implements
        MyTaskRecordListPresenterComponent {
    private Provider<DemandModel> demandModelProvider;
    private Provider<MyTaskRecordListContract.View> viewProvider;
    /**
     * Must be created after demandModelProvider and viewProvider, since it is given their current
     * values in initialize().
     */
    private Provider<MyTaskRecordListPresenterImpl> delegate;

    private DaggerMyTaskRecordListPresenterComponent(Builder builder) {
        // build() is the sole caller and never passes null; the assertion is active only when the
        // JVM enables assertions.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.demandModelProvider =
                new Factory<DemandModel>() {
                    // The module is captured at construction of this factory, so reusing or
                    // changing the Builder afterwards cannot swap the module of a built component.
                    private final DemandModelModule module = builder.demandModelModule;

                    @Override
                    public DemandModel get() {
                        // Converts a null from provideDemandModel() into a NullPointerException
                        // with this message, so the presenter never receives null.
                        return Preconditions.checkNotNull(
                                module.provideDemandModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.viewProvider =
                new Factory<MyTaskRecordListContract.View>() {
                    // Captures the view module from the Builder in the same way.
                    private final MyTaskRecordListViewModule module = builder.myTaskRecordListViewModule;

                    @Override
                    public MyTaskRecordListContract.View get() {
                        return Preconditions.checkNotNull(
                                module.getView(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The view provider is passed first and the model provider second; noOp() skips any member
        // injection on the new presenter.
        this.delegate =
                MyTaskRecordListPresenterImpl_Factory.create(MembersInjectors.noOp(), viewProvider, demandModelProvider);
    }

    @Override
    public MyTaskRecordListPresenterImpl getPresenter() {
        // Forwards to delegate every time; nothing here stores the result.
        return delegate.get();
    }

    public static final class Builder {
        private DemandModelModule demandModelModule;
        private MyTaskRecordListViewModule myTaskRecordListViewModule;

        private Builder() {
        }

        /**
         * Every listed module is required; a missing one throws an IllegalStateException that names
         * its class.
         */
        public MyTaskRecordListPresenterComponent build() {
            // The model module is checked first. With neither module set, the exception names
            // DemandModelModule, and only after that is supplied does a missing
            // MyTaskRecordListViewModule get reported.
            if (demandModelModule == null) {
                throw new IllegalStateException(DemandModelModule.class.getCanonicalName() + " must be set");
            }
            if (myTaskRecordListViewModule == null) {
                throw new IllegalStateException(MyTaskRecordListViewModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyTaskRecordListPresenterComponent(this);
        }

        public Builder demandModelModule(DemandModelModule demandModelModule) {
            // Rejects null immediately with a NullPointerException; the last value set before
            // build() is the one used.
            this.demandModelModule = Preconditions.checkNotNull(demandModelModule);
            return this;
        }

        public Builder myTaskRecordListViewModule(MyTaskRecordListViewModule myTaskRecordListViewModule) {
            this.myTaskRecordListViewModule = Preconditions.checkNotNull(myTaskRecordListViewModule);
            return this;
        }
    }
}
