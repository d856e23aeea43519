/*
 * Builds TaskDetailPresenterImpl instances for the TaskDetailPresenterComponent interface, using
 * Dagger's provider types. The Builder collects a TaskDetailContractViewModule and a
 * DemandModelModule, and build() passes the Builder to the private constructor. initialize() wraps
 * each module in a Factory that calls the module's getter only when get() runs, then joins both
 * factories through TaskDetailPresenterImpl_Factory. Each getPresenter() call goes through that
 * joined factory.
 */
package com.jalnomex.kfx.taskcontract.contract;

import com.jalnomex.kfx.core.model.api.DemandModel;
import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule;
import com.jalnomex.kfx.taskcontract.presenter.TaskDetailPresenterImpl;
import com.jalnomex.kfx.taskcontract.presenter.TaskDetailPresenterImpl_Factory;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractRecordComponent implements
        TaskDetailPresenterComponent {
    private Provider<TaskDetailContract.View> recordProvider;
    private Provider<DemandModel> modelProvider;
    /**
     * Joined factory built from recordProvider and modelProvider; assigned once in initialize()
     * and used by every getPresenter() call.
     */
    private Provider<TaskDetailPresenterImpl> delegate;

    private ContractRecordComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Each anonymous Factory copies its module into a final field when it is created. Setting a
     * different module on the Builder after build() therefore has no effect on this component.
     */
    private void initialize(final Builder builder) {
        this.recordProvider =
                new Factory<TaskDetailContract.View>() {
                    private final TaskDetailContractViewModule module = builder.taskDetailContractViewModule;

                    @Override
                    public TaskDetailContract.View get() {
                        // If getView() returns null, checkNotNull throws a NullPointerException
                        // with this message, so no null view reaches the presenter.
                        return Preconditions.checkNotNull(
                                module.getView(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.modelProvider =
                new Factory<DemandModel>() {
                    private final DemandModelModule module = builder.demandModelModule;

                    @Override
                    public DemandModel get() {
                        return Preconditions.checkNotNull(
                                module.provideDemandModel(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // MembersInjectors.noOp() means no members injection is applied after construction. The
        // presenter gets only the view and demand-model providers, in that order.
        this.delegate =
                TaskDetailPresenterImpl_Factory.create(MembersInjectors.noOp(), recordProvider, modelProvider);
    }

    @Override
    public TaskDetailPresenterImpl getPresenter() {
        return delegate.get();
    }


    /**
     * Setters reject null at once with checkNotNull and return the same Builder, so calls can be
     * chained before build().
     */
    public static final class Builder {
        private TaskDetailContractViewModule taskDetailContractViewModule;
        private DemandModelModule demandModelModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException with the module's canonical class name when
         * demandModelModule was never set, e.g.
         * "com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule must be set".
         */
        public TaskDetailPresenterComponent build() {
            if (demandModelModule == null) {
                throw new IllegalStateException(
                        DemandModelModule.class.getCanonicalName() + " must be set");
            }

            return new ContractRecordComponent(this);
        }

        public Builder taskDetailContractViewModule(TaskDetailContractViewModule taskDetailContractViewModule) {
            this.taskDetailContractViewModule = Preconditions.checkNotNull(taskDetailContractViewModule);
            return this;
        }

        public Builder demandModelModule(DemandModelModule demandModelModule) {
            this.demandModelModule = Preconditions.checkNotNull(demandModelModule);
            return this;
        }
    }
}
