/*
 * Wires a MainTaskListPresenterImpl for the main task list behind the
 * MianTaskListPresenterComponent interface. The Builder takes a DemandModelModule and a
 * MainTaskListViewModule, and build() refuses to create the component while either is null.
 * initialize() makes one provider per module, each calling its module on every get() and rejecting
 * null. It then combines them into the presenter provider that getPresenter() forwards to. No
 * presenter instance is held here.
 */
package com.jalnomex.kfx.taskcontract.contract;

import com.jalnomex.kfx.core.model.api.DemandModel;
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule;
import com.jalnomex.kfx.taskcontract.presenter.MainTaskListPresenterImpl;
import com.jalnomex.kfx.taskcontract.presenter.MainTaskListPresenterImpl_Factory;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a MainTaskListPresenterImpl from a demand model and the task list view, each taken from a
 * module set on the Builder.
 */
public final class DaggerProvidersComponent implements
        MianTaskListPresenterComponent {
    private Provider<DemandModel> demandModelProvider;
    private Provider<MianTaskList.View> viewProvider;
    /**
     * Receives demandModelProvider and viewProvider when created, so it must come after both in
     * initialize().
     */
    private Provider<MainTaskListPresenterImpl> delegate;

    private DaggerProvidersComponent(Builder builder) {
        // Always true on the build() path; checked only when assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.demandModelProvider =
                new Factory<DemandModel>() {
                    // The module reference is taken from the Builder once, at this point, so a
                    // Builder changed after build() does not alter this component.
                    private final DemandModelModule module = builder.demandModelModule;

                    @Override
                    public DemandModel get() {
                        // Fails with a NullPointerException carrying this message if the module
                        // hands back null.
                        return Preconditions.checkNotNull(
                                module.provideDemandModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.viewProvider =
                new Factory<MianTaskList.View>() {
                    // Takes the same one-time copy of the Builder, for the view module.
                    private final MainTaskListViewModule module = builder.mainTaskListViewModule;

                    @Override
                    public MianTaskList.View get() {
                        return Preconditions.checkNotNull(
                                module.getView(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The model provider goes first and the view provider second; noOp() leaves the
        // constructed presenter without further injection.
        this.delegate =
                MainTaskListPresenterImpl_Factory.create(MembersInjectors.noOp(), demandModelProvider, viewProvider);
    }

    @Override
    public MainTaskListPresenterImpl getPresenter() {
        // Every call goes through delegate; this class keeps nothing between calls.
        return delegate.get();
    }

    public static final class Builder {
        private DemandModelModule demandModelModule;
        private MainTaskListViewModule mainTaskListViewModule;

        private Builder() {
        }

        /**
         * Every listed module is required; a missing one throws an IllegalStateException that names
         * its class.
         */
        public MianTaskListPresenterComponent build() {
            // The model module is checked before the view module. For example,
            // builder().mainTaskListViewModule(v).build() throws naming DemandModelModule.
            if (demandModelModule == null) {
                throw new IllegalStateException(DemandModelModule.class.getCanonicalName() + " must be set");
            }
            if (mainTaskListViewModule == null) {
                throw new IllegalStateException(MainTaskListViewModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerProvidersComponent(this);
        }

        public Builder demandModelModule(DemandModelModule demandModelModule) {
            // Rejects null with a NullPointerException on the spot; repeated calls keep only the
            // last module.
            this.demandModelModule = Preconditions.checkNotNull(demandModelModule);
            return this;
        }

        public Builder mainTaskListViewModule(MainTaskListViewModule mainTaskListViewModule) {
            this.mainTaskListViewModule = Preconditions.checkNotNull(mainTaskListViewModule);
            return this;
        }
    }
}
