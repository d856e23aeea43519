/*
 * Wires a ContractSubstancePresenter: the builder collects the view and four modules, initialize
 * turns each one into a provider, and the presenter factory receives all of them. The view is held
 * as a fixed instance. The three model providers call their module method anew on each get and
 * reject a null result. Each call of providePresenter goes through the presenter factory again.
 */
package com.jalnomex.kfx.taskcontract.contract;

import com.jalnomex.kfx.core.di.model.ActivityViewModule;
import com.jalnomex.kfx.core.di.model.FileUploadModelModule;
import com.jalnomex.kfx.core.model.api.AddTaskContractModel;
import com.jalnomex.kfx.core.model.api.CacheModel;
import com.jalnomex.kfx.core.model.api.DemandModel;
import com.jalnomex.kfx.core.model.api.FileUploadModel;
import com.jalnomex.kfx.taskcontract.modelmodule.ContractSubstanceModelModule;
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule;
import com.jalnomex.kfx.taskcontract.presenter.ContractSubstancePresenter;
import com.jalnomex.kfx.taskcontract.presenter.ContractSubstancePresenter_Factory;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ContractSubstancePresenter from the post-demand view (passed in directly) and the demand,
 * upload, cache and demand-type models of the modules set on the Builder.
 */
public final class ContractComponent implements
        ContractSubstancePresenterComponent {
    /**
     * Filled only by initialize. All must be set before delegate is created, because the presenter
     * factory receives them as they are at that moment.
     */
    private Provider<ContractSubstanceContract.View> viewProvider;
    private Provider<AddTaskContractModel> addTaskContractModelProvider;
    private Provider<FileUploadModel> fileUploadModelProvider;
    private Provider<CacheModel> cacheModelProvider;
    private Provider<DemandModel> demandModelProvider;
    private Provider<ContractSubstancePresenter> delegate;

    private ContractComponent(Builder builder) {
        // Checked only when assertions are on; build always passes its builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The view instance is read from the builder now, so later changes to the builder do not
        // reach this component.
        this.viewProvider = InstanceFactory.create(builder.view);
        this.addTaskContractModelProvider =
                new Factory<AddTaskContractModel>() {
                    // The module reference is copied at initialize; AddTaskContractModel comes
                    // from this module's provideContractSubstanceModel.
                    private final ContractSubstanceModelModule module = builder.contractSubstanceModelModule;

                    @Override
                    public AddTaskContractModel get() {
                        // A null from the module fails here with a NullPointerException carrying
                        // this message, instead of reaching the presenter.
                        return Preconditions.checkNotNull(
                                module.provideContractSubstanceModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.fileUploadModelProvider =
                new Factory<FileUploadModel>() {
                    private final FileUploadModelModule module = builder.fileUploadModelModule;

                    @Override
                    public FileUploadModel get() {
                        // The module is called on every get, so whether models are shared depends
                        // on the module.
                        return Preconditions.checkNotNull(
                                module.provideFileUploadModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.cacheModelProvider =
                new Factory<CacheModel>() {
                    // The cache model is taken from the activity view module.
                    private final ActivityViewModule module = builder.activityViewModule;

                    @Override
                    public CacheModel get() {
                        return Preconditions.checkNotNull(
                                module.provideCacheModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.demandModelProvider =
                new Factory<DemandModel>() {
                    // The demand model comes from DemandModelModule's provideDemandModel.
                    private final DemandModelModule module = builder.demandModelModule;

                    @Override
                    public DemandModel get() {
                        return Preconditions.checkNotNull(
                                module.provideDemandModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Created last, since it is handed the providers assigned above; the no-op members
        // injector injects no fields into the presenter.
        this.delegate =
                ContractSubstancePresenter_Factory.create(MembersInjectors.noOp(), viewProvider, addTaskContractModelProvider, fileUploadModelProvider, cacheModelProvider, demandModelProvider);
    }

    @Override
    public ContractSubstancePresenter providePresenter() {
        // Each call goes through the presenter factory again.
        return delegate.get();
    }

    public static final class Builder {
        /**
         * All five stay null until their setters run, and build checks each one.
         */
        private ContractSubstanceContract.View view;
        private ContractSubstanceModelModule contractSubstanceModelModule;
        private FileUploadModelModule fileUploadModelModule;
        private ActivityViewModule activityViewModule;
        private DemandModelModule demandModelModule;

        private Builder() {
        }

        /**
         * Every listed module is required; a missing one throws an IllegalStateException that names
         * its class.
         */
        public ContractSubstancePresenterComponent build() {
            // Checked in field order, so when several are missing only the first is reported.
            if (view == null) {
                throw new IllegalStateException(ContractSubstanceContract.View.class.getCanonicalName() + " must be set");
            }
            if (contractSubstanceModelModule == null) {
                throw new IllegalStateException(ContractSubstanceModelModule.class.getCanonicalName() + " must be set");
            }
            if (fileUploadModelModule == null) {
                throw new IllegalStateException(FileUploadModelModule.class.getCanonicalName() + " must be set");
            }
            if (activityViewModule == null) {
                throw new IllegalStateException(ActivityViewModule.class.getCanonicalName() + " must be set");
            }
            if (demandModelModule == null) {
                throw new IllegalStateException(DemandModelModule.class.getCanonicalName() + " must be set");
            }
            // The component reads the builder once, in its constructor.
            return new ContractComponent(this);
        }

        public Builder view(ContractSubstanceContract.View view) {
            // A null argument fails here with a NullPointerException, before build is reached.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder contractSubstanceModelModule(ContractSubstanceModelModule contractSubstanceModelModule) {
            this.contractSubstanceModelModule = Preconditions.checkNotNull(contractSubstanceModelModule);
            return this;
        }

        public Builder fileUploadModelModule(FileUploadModelModule fileUploadModelModule) {
            this.fileUploadModelModule = Preconditions.checkNotNull(fileUploadModelModule);
            return this;
        }

        public Builder activityViewModule(ActivityViewModule activityViewModule) {
            this.activityViewModule = Preconditions.checkNotNull(activityViewModule);
            return this;
        }

        public Builder demandModelModule(DemandModelModule demandModelModule) {
            this.demandModelModule = Preconditions.checkNotNull(demandModelModule);
            return this;
        }
    }
}
