/*
 * Produces MyTaskPresenterV2Impl presenters for TaskMainMapPresenterComponent. The view comes in
 * as a ready instance and the demand model from a DemandModelModule. The Builder requires both
 * before build(). initialize() wraps the view in an InstanceFactory and the module in a
 * null-checking Factory, and MyTaskPresenterV2Impl_Factory joins the two; getPresenter() delegates
 * to the result.
 */
package com.jalnomex.kfx.taskcontract.contract;

import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule;
import com.jalnomex.kfx.taskcontract.presenter.MyTaskPresenterV2Impl;
import com.jalnomex.kfx.taskcontract.presenter.MyTaskPresenterV2Impl_Factory;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContractTaskComponent implements
    TaskMainMapPresenterComponent {
  private Provider<TaskMainMapContract.View> recordProvider;
  private Provider<com.jalnomex.kfx.core.model.api.DemandModel> modelProvider;
  private Provider<MyTaskPresenterV2Impl> delegate;

  private ContractTaskComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // InstanceFactory hands back the same view object on every get(). The module-backed factory
    // below instead calls provideDemandModel() each time.
    this.recordProvider =
        InstanceFactory.create(builder.view);
    this.modelProvider =
        new Factory<com.jalnomex.kfx.core.model.api.DemandModel>() {
          private final DemandModelModule module = builder.demandModelModule;

          @Override
          public com.jalnomex.kfx.core.model.api.DemandModel get() {
            return Preconditions.checkNotNull(
                module.provideDemandModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.delegate =
        MyTaskPresenterV2Impl_Factory.create(MembersInjectors.noOp(), recordProvider, modelProvider);
  }

  @Override
  public MyTaskPresenterV2Impl getPresenter() {
    return delegate.get();
  }


  public static final class Builder {
    private TaskMainMapContract.View view;
    private DemandModelModule demandModelModule;

    private Builder() {
    }

    /**
     * Both the view and the module must be set. With neither set, the exception names
     * TaskMainMapContract.View because the view is checked first.
     */
    public TaskMainMapPresenterComponent build() {
      if (view == null) {
        throw new IllegalStateException(
            TaskMainMapContract.View.class.getCanonicalName() + " must be set");
      }
      if (demandModelModule == null) {
        throw new IllegalStateException(
            DemandModelModule.class.getCanonicalName() + " must be set");
      }
      return new ContractTaskComponent(this);
    }

    /**
     * Takes the view object itself rather than a module; null is rejected here, before build()
     * runs.
     */
    public Builder view(TaskMainMapContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public Builder demandModelModule(DemandModelModule demandModelModule) {
      this.demandModelModule = Preconditions.checkNotNull(demandModelModule);
      return this;
    }
  }
}
