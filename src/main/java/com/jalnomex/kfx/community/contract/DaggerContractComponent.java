/*
 * Holds three providers set once in initialize(). The view comes from the builder's
 * ApplyForNeighbourhoodContractViewModel and the model from a NeighbourhoodModelModule, and both
 * feed GroupMemberRankPresenterFactory. getPresenter() pulls a presenter from that chain on each
 * call.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.ApplyForNeighbourhoodPresenter;
import com.jalnomex.kfx.community.presenter.GroupMemberRankPresenterFactory;
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule;
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel;

import javax.inject.Provider;

/**
 * Implements ApplyForNeighbourhoodComponent by handing out an ApplyForNeighbourhoodPresenter. That
 * presenter is built from a View and a NeighbourhoodModel.
 */
public final class DaggerContractComponent implements ApplyForNeighbourhoodComponent {
  private Provider<ApplyForNeighbourhoodContract.View> viewProvider;

  private Provider<NeighbourhoodModel> neighbourhoodModelProvider;

  private Provider<ApplyForNeighbourhoodPresenter> presenterProvider;
  private DaggerContractComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Suppresses the unchecked assignment of raw Factory objects to parameterized Provider fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.viewProvider =
        new dagger.internal.Factory() {
          // Copied from the builder when this factory is created. build() does not require it, so
          // if setModule was never called this field is null and get() throws NullPointerException
          // at module.getView().
          private final ApplyForNeighbourhoodContractViewModel module = builder.module;

          public ApplyForNeighbourhoodContract.View get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.neighbourhoodModelProvider =
        new dagger.internal.Factory() {
          private final NeighbourhoodModelModule repositoryModule = builder.repositoryModule;

          // provideNeighbourhoodModel() runs on every get(). A null return throws
          // NullPointerException with the message below.
          public NeighbourhoodModel get() {
            return dagger.internal.Preconditions.checkNotNull(
                repositoryModule.provideNeighbourhoodModel(),
                "Cannot return null from a non-@Nullable component method");

          }
        };

    // The noOp members injector adds no field injection. The view and model providers are passed
    // by position.
    this.presenterProvider =
        GroupMemberRankPresenterFactory.create(
            dagger.internal.MembersInjectors.noOp(), viewProvider, neighbourhoodModelProvider);

  }

  @Override
  public ApplyForNeighbourhoodPresenter getPresenter(){
    return presenterProvider.get();
  }

  public static final class Builder {
    private ApplyForNeighbourhoodContractViewModel module;

    private NeighbourhoodModelModule repositoryModule;

    private Builder() {}

    /**
     * Only the repository module is checked. The view module has neither a check nor a default.
     */
    public ApplyForNeighbourhoodComponent build() {
      if (repositoryModule == null) {
        throw new IllegalStateException(NeighbourhoodModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerContractComponent(this);
    }

    public Builder setModule(ApplyForNeighbourhoodContractViewModel module) {
      // Null is rejected here, so the field stays null only when this setter is never called.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setRepositoryModule(NeighbourhoodModelModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
