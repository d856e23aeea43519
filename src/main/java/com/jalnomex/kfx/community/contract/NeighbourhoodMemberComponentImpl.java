/*
 * Builds a NeighbourhoodMemberPresenter from a NeighbourhoodMemberContract.View and a
 * NeighbourhoodModel. A Builder holds a NeighbourhoodMemberContractViewModel and a
 * NeighbourhoodModelModule, and build checks the module and constructs the component. The
 * component's initialize wraps each source in a Dagger factory and passes both to
 * ClassifyPresenterFactory.create. getPresenter forwards to the provider produced there.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.ClassifyPresenterFactory;
import com.jalnomex.kfx.community.presenter.NeighbourhoodMemberPresenter;
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule;
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel;
import javax.inject.Provider;

public final class NeighbourhoodMemberComponentImpl implements NeighbourhoodMemberComponent {
  private Provider<NeighbourhoodMemberContract.View> featureBuilderProvider;

  private Provider<NeighbourhoodModel> modelProvider;

  private Provider<NeighbourhoodMemberPresenter> presenterProvider;

  /**
   * The assert is active only when assertions are enabled; normal creation goes through
   * Builder.build.
   */
  private NeighbourhoodMemberComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.featureBuilderProvider =
        new dagger.internal.Factory<NeighbourhoodMemberContract.View>() {
          // Captured once from the builder; later builder changes do not reach this provider.
          private final NeighbourhoodMemberContractViewModel viewModel = builder.viewModel;

          @Override
          public NeighbourhoodMemberContract.View get() {
            return view();
          }

          public NeighbourhoodMemberContract.View view() {
            // A null from getView() raises NullPointerException with this message on whichever
            // get() sees it.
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
            // provideNeighbourhoodModel is invoked per get(), with no caching in this class.
            return dagger.internal.Preconditions.checkNotNull(
                repositoryModule.provideNeighbourhoodModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Both providers must already be assigned, because create receives their current values;
    // noOp() adds no member injection to the presenter.
    this.presenterProvider =
        ClassifyPresenterFactory.create(
            dagger.internal.MembersInjectors.noOp(), featureBuilderProvider, modelProvider);
  }

  @Override
  public NeighbourhoodMemberPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private NeighbourhoodMemberContractViewModel viewModel;

    private NeighbourhoodModelModule repositoryModule;

    private Builder() {}

    /**
     * Only the NeighbourhoodModelModule is mandatory; the view model is not checked.
     */
    public NeighbourhoodMemberComponent build() {
      if (repositoryModule == null) {
        throw new IllegalStateException(
            NeighbourhoodModelModule.class.getCanonicalName() + " must be set");
      }
      return new NeighbourhoodMemberComponentImpl(this);
    }

    public Builder setViewModel(NeighbourhoodMemberContractViewModel viewModel) {
      this.viewModel = dagger.internal.Preconditions.checkNotNull(viewModel);
      return this;
    }

    /**
     * Null is rejected with NullPointerException at the call, before build runs.
     */
    public Builder setRepositoryModule(NeighbourhoodModelModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
