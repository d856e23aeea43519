/*
 * Implements CreatNeighbourHoodComponent by giving CommunityPostFactory three view providers and a
 * NeighbourhoodModel provider. All three view providers read the one CreatNeighbourHoodViewModel
 * held by the builder. build() creates that module with its no-arg constructor when none was set,
 * while the NeighbourhoodModelModule must be supplied. getPresenter() takes a presenter from that
 * chain each time it is called.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.CommunityPostFactory;
import com.jalnomex.kfx.community.presenter.CreatNeighbourHoodPresenter;
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule;
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel;

import javax.inject.Provider;

public final class DaggerSubscriptionComponent implements CreatNeighbourHoodComponent {
  private Provider<CreatNeighbourHoodContract.View> contractViewProvider;

  private Provider<CreatNeighbourHoodContract.CanCreatNeighbourView> canCreatNeighbourViewProvider;

  private Provider<CreatNeighbourHoodContract.CreatNeighbourHoodView> creatNeighbourHoodViewProvider;

  private Provider<NeighbourhoodModel> neighbourhoodModelProvider;

  private Provider<CreatNeighbourHoodPresenter> presenterProvider;

  private DaggerSubscriptionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // These inline factories call the same module methods as the
    // CreatNeighbourHoodViewModel_Get...Factory classes but are separate objects. Changes to those
    // classes do not reach this component.
    this.contractViewProvider =
        new dagger.internal.Factory() {
          private final CreatNeighbourHoodViewModel module = builder.module;

          public com.jalnomex.kfx.community.contract.CreatNeighbourHoodContract.View get() {
            return dagger.internal.Preconditions.checkNotNull(
                    module.provideView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    // Shares the module object captured by contractViewProvider, since both copy builder.module.
    this.canCreatNeighbourViewProvider =
        new dagger.internal.Factory() {
          private final CreatNeighbourHoodViewModel module = builder.module;

          public com.jalnomex.kfx.community.contract.CreatNeighbourHoodContract
              .CanCreatNeighbourView
              get() {
            return dagger.internal.Preconditions.checkNotNull(
                    module.provideCanCreatNeighbourView(),
                    "Cannot return null from a non-@Nullable component method");

          }
        };

    this.creatNeighbourHoodViewProvider =
        new dagger.internal.Factory() {
          private final CreatNeighbourHoodViewModel module = builder.module;

          public com.jalnomex.kfx.community.contract.CreatNeighbourHoodContract
              .CreatNeighbourHoodView
              get() {
            return dagger.internal.Preconditions.checkNotNull(
                    module.provideCreatNeighbourHoodView(),
                    "Cannot return null from a non-@Nullable component method");

          }
        };

    // Reads builder.repositoryModule, which build() guarantees is non-null.
    this.neighbourhoodModelProvider =
        new dagger.internal.Factory() {
          private final NeighbourhoodModelModule repositoryModule = builder.repositoryModule;

          public NeighbourhoodModel get() {
            return dagger.internal.Preconditions.checkNotNull(
                repositoryModule.provideNeighbourhoodModel(),
                "Cannot return null from a non-@Nullable component method");

          }
        };

    // Providers are passed by position after the noOp members injector, which performs no field
    // injection. All four must already be assigned above.
    this.presenterProvider =
        CommunityPostFactory.create(
            dagger.internal.MembersInjectors.noOp(),
            contractViewProvider,
            canCreatNeighbourViewProvider,
            creatNeighbourHoodViewProvider,
            neighbourhoodModelProvider);

  }

  @Override
  public CreatNeighbourHoodPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private CreatNeighbourHoodViewModel module;

    private NeighbourhoodModelModule repositoryModule;

    private Builder() {}

    public CreatNeighbourHoodComponent build() {
      // The default is stored on the builder before the repository check. A build() that throws
      // still leaves it set, and a later build() reuses that module object.
      if (module == null) {this.module = new CreatNeighbourHoodViewModel();}
      if (repositoryModule == null) {
        throw new IllegalStateException(NeighbourhoodModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSubscriptionComponent(this);
    }

    /**
     * Replaces the default view module. Null is rejected at once by checkNotNull.
     */
    public Builder setModule(CreatNeighbourHoodViewModel module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setRepositoryModule(NeighbourhoodModelModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
