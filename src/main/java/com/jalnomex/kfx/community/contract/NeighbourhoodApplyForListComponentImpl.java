/*
 * Produces a NeighbourhoodApplyForListPresenter by combining a View from a
 * NeighbourhoodApplyForListContractViewModel with a NeighbourhoodModel from a
 * NeighbourhoodModelModule. The caller fills a Builder, and build verifies the module and
 * constructs the component. initialize wraps both sources in Dagger factories, which
 * SubscriptionPresenterFactory.create turns into presenterProvider. Each getPresenter call
 * delegates to that provider.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.NeighbourhoodApplyForListPresenter;
import com.jalnomex.kfx.community.presenter.SubscriptionPresenterFactory;
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule;
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel;
import javax.inject.Provider;

public final class NeighbourhoodApplyForListComponentImpl
    implements NeighbourhoodApplyForListComponent {
  private Provider<NeighbourhoodApplyForListContract.View>
      featureBuilderProvider;

  private Provider<NeighbourhoodModel> modelProvider;

  private Provider<NeighbourhoodApplyForListPresenter> presenterProvider;

  /**
   * Private, so the checks in Builder.build always run before initialize.
   */
  private NeighbourhoodApplyForListComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.featureBuilderProvider =
        new dagger.internal.Factory<NeighbourhoodApplyForListContract.View>() {
          // Read from the builder once, when initialize runs; the builder's field can change later
          // without affecting this provider.
          private final NeighbourhoodApplyForListContractViewModel viewModel = builder.viewModel;

          @Override
          public NeighbourhoodApplyForListContract.View get() {
            return view();
          }

          public NeighbourhoodApplyForListContract.View view() {
            // getView() is called on every get(), and a null result throws NullPointerException
            // rather than reaching the presenter.
            return dagger.internal.Preconditions.checkNotNull(
                viewModel.getView(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.modelProvider =
        new dagger.internal.Factory<NeighbourhoodModel>() {
          private final NeighbourhoodModelModule repositoryModule = builder.repositoryModule;

          @Override
          public NeighbourhoodModel get() {
            return model();
          }

          public NeighbourhoodModel model() {
            return dagger.internal.Preconditions.checkNotNull(
                repositoryModule.provideNeighbourhoodModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Relies on both providers above already being assigned; the no-op injector adds no member
    // injection to the presenter.
    this.presenterProvider =
        SubscriptionPresenterFactory.create(
            dagger.internal.MembersInjectors.noOp(), featureBuilderProvider, modelProvider);
  }

  @Override
  public NeighbourhoodApplyForListPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private NeighbourhoodApplyForListContractViewModel viewModel;

    private NeighbourhoodModelModule repositoryModule;

    private Builder() {}

    /**
     * Requires only the repository module; build does not throw if setViewModel was skipped.
     */
    public NeighbourhoodApplyForListComponent build() {
      if (repositoryModule == null) {
        throw new IllegalStateException(
            NeighbourhoodModelModule.class.getCanonicalName() + " must be set");
      }
      return new NeighbourhoodApplyForListComponentImpl(this);
    }

    public Builder setViewModel(NeighbourhoodApplyForListContractViewModel viewModel) {
      this.viewModel = dagger.internal.Preconditions.checkNotNull(viewModel);
      return this;
    }

    /**
     * Rejects null with NullPointerException, so a null here never reaches build's check.
     */
    public Builder setRepositoryModule(NeighbourhoodModelModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
