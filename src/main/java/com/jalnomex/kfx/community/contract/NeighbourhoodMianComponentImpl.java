/*
 * Constructs a NeighbourhoodMianPresenter from a nearby person view, a neighbourhood view and a
 * NeighbourhoodModel. The Builder takes an optional NeighbourhoodMianViewModel and a required
 * NeighbourhoodModelModule. build supplies a default view model when needed and then runs
 * initialize, which wraps each getter in a Dagger factory. ShareOptionsPresenterFactory.create
 * combines the three providers, and getPresenter forwards to that result; each factory calls its
 * source again on every get().
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.NeighbourhoodMianPresenter;
import com.jalnomex.kfx.community.presenter.ShareOptionsPresenterFactory;
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule;
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel;
import javax.inject.Provider;

/**
 * Builds a NeighbourhoodMianPresenter from two views supplied by one NeighbourhoodMianViewModel
 * and the neighbourhood model.
 */
public final class NeighbourhoodMianComponentImpl implements NeighbourhoodMianComponent {
  private Provider<NeighbourhoodMianContract.NearbyPersonView> featureBuilderProvider;

  private Provider<NeighbourhoodMianContract.NeighbourhoodView> itemBuilderProvider;

  private Provider<NeighbourhoodModel> repositoryProvider;

  private Provider<NeighbourhoodMianPresenter> presenterProvider;

  /**
   * Only build calls this, after the repository module check, so initialize can rely on both
   * builder fields being non-null.
   */
  private NeighbourhoodMianComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.featureBuilderProvider =
        new dagger.internal.Factory<NeighbourhoodMianContract.NearbyPersonView>() {
          // Both view providers capture the same NeighbourhoodMianViewModel reference when
          // initialize runs.
          private final NeighbourhoodMianViewModel viewProviders = builder.viewProviders;

          @Override
          public NeighbourhoodMianContract.NearbyPersonView get() {
            return nearbyPersonView();
          }

          public NeighbourhoodMianContract.NearbyPersonView nearbyPersonView() {
            // provideNearbyPersonView runs on each get(); a null result throws
            // NullPointerException with the message below.
            return dagger.internal.Preconditions.checkNotNull(
                viewProviders.provideNearbyPersonView(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.itemBuilderProvider =
        new dagger.internal.Factory<NeighbourhoodMianContract.NeighbourhoodView>() {
          private final NeighbourhoodMianViewModel viewProviders = builder.viewProviders;

          @Override
          public NeighbourhoodMianContract.NeighbourhoodView get() {
            return neighbourhoodView();
          }

          public NeighbourhoodMianContract.NeighbourhoodView neighbourhoodView() {
            // The same non-null check applies to provideNeighbourhoodView, also repeated per
            // get().
            return dagger.internal.Preconditions.checkNotNull(
                viewProviders.provideNeighbourhoodView(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.repositoryProvider =
        new dagger.internal.Factory<NeighbourhoodModel>() {
          private final NeighbourhoodModelModule repositoryModule = builder.repositoryModule;

          @Override
          public NeighbourhoodModel get() {
            return model();
          }

          public NeighbourhoodModel model() {
            // provideNeighbourhoodModel is asked on every get(); this class caches nothing.
            return dagger.internal.Preconditions.checkNotNull(
                repositoryModule.provideNeighbourhoodModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Positional order is nearby person view, neighbourhood view, then model. All three fields
    // must be set above, because create receives their current values.
    this.presenterProvider =
        ShareOptionsPresenterFactory.create(
            dagger.internal.MembersInjectors.noOp(),
            featureBuilderProvider,
            itemBuilderProvider,
            repositoryProvider);
  }

  @Override
  public NeighbourhoodMianPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private NeighbourhoodMianViewModel viewProviders;

    private NeighbourhoodModelModule repositoryModule;

    private Builder() {}

    /**
     * Side effect: the default view model is stored in the builder, so a second build on the same
     * builder reuses that instance and both components share it.
     */
    public NeighbourhoodMianComponent build() {
      // The view providers may be left unset; default ones are created then.
      if (viewProviders == null) {
        this.viewProviders = new NeighbourhoodMianViewModel();
      }
      // Checked after the default is filled in, so an unset view model never causes the
      // IllegalStateException; only a missing repository module does.
      if (repositoryModule == null) {
        throw new IllegalStateException(
            NeighbourhoodModelModule.class.getCanonicalName() + " must be set");
      }
      return new NeighbourhoodMianComponentImpl(this);
    }

    public Builder setViewProviders(NeighbourhoodMianViewModel viewProviders) {
      this.viewProviders = dagger.internal.Preconditions.checkNotNull(viewProviders);
      return this;
    }

    public Builder setRepositoryModule(NeighbourhoodModelModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
