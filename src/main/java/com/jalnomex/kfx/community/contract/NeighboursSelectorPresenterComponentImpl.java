/*
 * Supplies a NeighboursSelectorPresenter built from a caller-supplied
 * NeighboursSelectorContract.View and a NeighbourhoodModel. The Builder takes the view object
 * directly along with a NeighbourhoodModelModule. build rejects either one missing, and then
 * initialize wraps them in providers for ContentPresenterFactory.create. providePresenter forwards
 * to the resulting provider.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.ContentPresenterFactory;
import com.jalnomex.kfx.community.presenter.NeighboursSelectorPresenter;
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule;
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel;
import javax.inject.Provider;

public final class NeighboursSelectorPresenterComponentImpl
    implements NeighboursSelectorPresenterComponent {
  private Provider<NeighboursSelectorContract.View> featureBuilderProvider;

  private Provider<NeighbourhoodModel> modelProvider;

  private Provider<NeighboursSelectorPresenter> presenterProvider;

  /**
   * Private; build performs the null checks before this runs.
   */
  private NeighboursSelectorPresenterComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // InstanceFactory returns this same view object on every get(), so the view is fixed for the
    // component's lifetime.
    this.featureBuilderProvider = dagger.internal.InstanceFactory.create(builder.view);
    this.modelProvider =
        new dagger.internal.Factory<NeighbourhoodModel>() {
          private final NeighbourhoodModelModule repositoryModule = builder.repositoryModule;

          @Override
          public NeighbourhoodModel get() {
            return model();
          }

          public NeighbourhoodModel model() {
            // The module is asked on each get(); a null result throws NullPointerException with
            // the message below.
            return dagger.internal.Preconditions.checkNotNull(
                repositoryModule.provideNeighbourhoodModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Relies on both providers being assigned above, since create takes their current values;
    // noOp() adds no member injection to the presenter.
    this.presenterProvider =
        ContentPresenterFactory.create(
            dagger.internal.MembersInjectors.noOp(), featureBuilderProvider, modelProvider);
  }

  @Override
  public NeighboursSelectorPresenter providePresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private NeighboursSelectorContract.View view;

    private NeighbourhoodModelModule repositoryModule;

    private Builder() {}

    /**
     * Both the view and the repository module are required. The view is checked first, so with
     * both unset the exception names the View.
     */
    public NeighboursSelectorPresenterComponent build() {
      if (view == null) {
        throw new IllegalStateException(
            NeighboursSelectorContract.View.class.getCanonicalName()
                + " must be set");
      }
      if (repositoryModule == null) {
        throw new IllegalStateException(
            NeighbourhoodModelModule.class.getCanonicalName() + " must be set");
      }
      return new NeighboursSelectorPresenterComponentImpl(this);
    }

    /**
     * Null throws NullPointerException at once, so build's check only covers a setView that was
     * never called.
     */
    public Builder setView(NeighboursSelectorContract.View view) {
      this.view = dagger.internal.Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * The module gets the same immediate null rejection.
     */
    public Builder setRepositoryModule(NeighbourhoodModelModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
