/*
 * Keeps a view provider over an AnnounceAndEnterNeighbourViewModel and a model provider over a
 * NeighbourhoodModelModule, both copied from the builder in initialize(). getPresenter() draws
 * from the resulting presenter provider on every call.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.AnnounceAndEnterNeighbourPresenter;
import com.jalnomex.kfx.community.presenter.GroupRankPresenterFactory;
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule;
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel;

import javax.inject.Provider;

/**
 * Builds AnnounceAndEnterNeighbourPresenter through GroupRankPresenterFactory from a View and a
 * NeighbourhoodModel.
 */
public final class DaggerUserComponent implements AnnounceAndEnterNeighbourComponent {
  private Provider<AnnounceAndEnterNeighbourContract.View> viewProvider;

  private Provider<NeighbourhoodModel> neighbourhoodModelProvider;

  private Provider<AnnounceAndEnterNeighbourPresenter> presenterProvider;

  private DaggerUserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.viewProvider =
        new dagger.internal.Factory() {
          // build() does not require this module. If setModule was never called it is null, and
          // get() throws NullPointerException at module.getView().
          private final AnnounceAndEnterNeighbourViewModel module = builder.module;

          public AnnounceAndEnterNeighbourContract.View get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.neighbourhoodModelProvider =
        new dagger.internal.Factory() {
          private final NeighbourhoodModelModule repositoryModule = builder.repositoryModule;

          // provideNeighbourhoodModel() runs on each get(). A null result throws
          // NullPointerException.
          public NeighbourhoodModel get() {
            return dagger.internal.Preconditions.checkNotNull(
                repositoryModule.provideNeighbourhoodModel(),
                "Cannot return null from a non-@Nullable component method");

          }
        };

    // The noOp members injector adds no field injection. The view and model providers go in by
    // position.
    this.presenterProvider =
        GroupRankPresenterFactory.create(
            dagger.internal.MembersInjectors.noOp(), viewProvider, neighbourhoodModelProvider);

  }

  @Override
  public AnnounceAndEnterNeighbourPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private AnnounceAndEnterNeighbourViewModel module;

    private NeighbourhoodModelModule repositoryModule;


    private Builder() {}

    /**
     * Only the repository module is checked. The view module has no default, so get() on the view
     * provider needs setModule to have been called.
     */
    public AnnounceAndEnterNeighbourComponent build() {
      if (repositoryModule == null) {
        throw new IllegalStateException(NeighbourhoodModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    public Builder setModule(AnnounceAndEnterNeighbourViewModel module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setRepositoryModule(NeighbourhoodModelModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
