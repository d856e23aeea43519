/*
 * Builds a NeighbourhoodDetailPresenter out of activity list, demand list, info, member and
 * something-new list views, plus neighbourhood, file upload and something-new models. Builder
 * gathers the view model and three modules, and it fills in a default view model when none was
 * set. build then runs initialize, which wraps each view getter and each module call in its own
 * Dagger factory. DetailPresenterFactory.create receives all eight providers in a fixed order, and
 * getPresenter forwards to the resulting provider. No value is cached here: each provider goes
 * back to its source on every get().
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.NeighbourhoodDetailPresenter;
import com.jalnomex.kfx.community.presenter.DetailPresenterFactory;
import com.jalnomex.kfx.core.di.model.FileUploadModelModule;
import com.jalnomex.kfx.core.di.model.NeighbourhoodModelModule;
import com.jalnomex.kfx.core.model.api.FileUploadModel;
import com.jalnomex.kfx.core.model.api.NeighbourhoodModel;
import com.jalnomex.kfx.core.model.event.SomethingNewModel;
import com.jalnomex.kfx.core.model.api.PersonInfoModel;
import javax.inject.Provider;

/**
 * Builds a NeighbourhoodDetailPresenter from five views, all taken from one NeighbourhoodDetailViewModel, and
 * three models, each from a separate module.
 */
public final class NeighbourhoodDetailComponentImpl implements NeighbourhoodDetailComponent {
  private Provider<NeighbourhoodDetailContract.DemanndListView> sectionProvider;

  private Provider<NeighbourhoodDetailContract.InfoView> headerProvider;

  private Provider<NeighbourhoodDetailContract.MemberView> footerProvider;

  private Provider<NeighbourhoodDetailContract.SomethingNewListView> itemProvider;

  private Provider<NeighbourhoodDetailContract.ActivityListView> featureBuilderProvider;

  private Provider<NeighbourhoodModel> repositoryProvider;

  private Provider<FileUploadModel> modelProvider;

  private Provider<SomethingNewModel> listModelProvider;

  private Provider<NeighbourhoodDetailPresenter> presenterProvider;

  /**
   * Runs initialize straight away, so every provider field is set before build returns the
   * component.
   */
  private NeighbourhoodDetailComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.featureBuilderProvider =
        new dagger.internal.Factory<NeighbourhoodDetailContract.ActivityListView>() {
          // All five view factories capture the same view model reference from the builder at
          // initialize time, so they share its state. A later setViewModel call on the builder
          // does not reach them.
          private final NeighbourhoodDetailViewModel viewModel = builder.viewModel;

          @Override
          public NeighbourhoodDetailContract.ActivityListView get() {
            return activityListView();
          }

          public NeighbourhoodDetailContract.ActivityListView activityListView() {
            // provideActivityListView is called on each get(); a null return throws
            // NullPointerException carrying the message below.
            return dagger.internal.Preconditions.checkNotNull(
                viewModel.provideActivityListView(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.sectionProvider =
        new dagger.internal.Factory<NeighbourhoodDetailContract.DemanndListView>() {
          private final NeighbourhoodDetailViewModel viewModel = builder.viewModel;

          @Override
          public NeighbourhoodDetailContract.DemanndListView get() {
            return demandListView();
          }

          public NeighbourhoodDetailContract.DemanndListView demandListView() {
            return dagger.internal.Preconditions.checkNotNull(
                viewModel.provideDemanndListView(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The info view comes from provideInfoView; as with the other view factories, the call repeats
    // on every get().
    this.headerProvider =
        new dagger.internal.Factory<NeighbourhoodDetailContract.InfoView>() {
          private final NeighbourhoodDetailViewModel viewModel = builder.viewModel;

          @Override
          public NeighbourhoodDetailContract.InfoView get() {
            return infoView();
          }

          public NeighbourhoodDetailContract.InfoView infoView() {
            return dagger.internal.Preconditions.checkNotNull(
                viewModel.provideInfoView(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.footerProvider =
        new dagger.internal.Factory<NeighbourhoodDetailContract.MemberView>() {
          private final NeighbourhoodDetailViewModel viewModel = builder.viewModel;

          @Override
          public NeighbourhoodDetailContract.MemberView get() {
            return memberView();
          }

          public NeighbourhoodDetailContract.MemberView memberView() {
            return dagger.internal.Preconditions.checkNotNull(
                viewModel.provideMemberView(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.itemProvider =
        new dagger.internal.Factory<NeighbourhoodDetailContract.SomethingNewListView>() {
          private final NeighbourhoodDetailViewModel viewModel = builder.viewModel;

          @Override
          public NeighbourhoodDetailContract.SomethingNewListView get() {
            return somethingNewListView();
          }

          public NeighbourhoodDetailContract.SomethingNewListView somethingNewListView() {
            return dagger.internal.Preconditions.checkNotNull(
                viewModel.provideSomethingNewListView(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.repositoryProvider =
        new dagger.internal.Factory<NeighbourhoodModel>() {
          // Taken from the builder after build has confirmed it is non-null.
          private final NeighbourhoodModelModule repositoryModule = builder.repositoryModule;

          @Override
          public NeighbourhoodModel get() {
            return model();
          }

          public NeighbourhoodModel model() {
            // provideNeighbourhoodModel runs on every get(), so this class adds no caching; a null
            // return throws NullPointerException.
            return dagger.internal.Preconditions.checkNotNull(
                repositoryModule.provideNeighbourhoodModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.modelProvider =
        new dagger.internal.Factory<FileUploadModel>() {
          // Source of the FileUploadModel; build refuses to proceed if it was not set.
          private final FileUploadModelModule viewModule = builder.viewModule;

          @Override
          public FileUploadModel get() {
            return fileUploadModel();
          }

          public FileUploadModel fileUploadModel() {
            return dagger.internal.Preconditions.checkNotNull(
                viewModule.provideFileUploadModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.listModelProvider =
        new dagger.internal.Factory<SomethingNewModel>() {
          private final PersonInfoModel personInfoModule = builder.personInfoModule;

          @Override
          public SomethingNewModel get() {
            return itemModel();
          }

          public SomethingNewModel itemModel() {
            // The SomethingNewModel comes from providePersonInfoModel on the person info module,
            // not from the view model.
            return dagger.internal.Preconditions.checkNotNull(
                personInfoModule.providePersonInfoModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Order is positional: activity list, demand list, info, member and something-new list views,
    // then the neighbourhood, file upload and something-new models. All eight providers must be
    // assigned above, since create receives the current field values.
    this.presenterProvider =
        DetailPresenterFactory.create(
            dagger.internal.MembersInjectors.noOp(),
            featureBuilderProvider,
            sectionProvider,
            headerProvider,
            footerProvider,
            itemProvider,
            repositoryProvider,
            modelProvider,
            listModelProvider);
  }

  @Override
  public NeighbourhoodDetailPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    /**
     * Optional: build substitutes a new NeighbourhoodDetailViewModel when this is still null.
     */
    private NeighbourhoodDetailViewModel viewModel;

    private NeighbourhoodModelModule repositoryModule;

    private FileUploadModelModule viewModule;

    private PersonInfoModel personInfoModule;

    private Builder() {}

    /**
     * Mutates the builder: a default view model created here stays in the field. Calling build
     * twice on one builder therefore gives two components sharing that same view model instance.
     * The three modules are then checked in the order repository, view module, person info, and
     * the first one missing is named in the IllegalStateException; for example, with only the
     * person info module set, the message names NeighbourhoodModelModule.
     */
    public NeighbourhoodDetailComponent build() {
      // The view module may be left unset; a default one is created then.
      if (viewModel == null) {
        this.viewModel = new NeighbourhoodDetailViewModel();
      }
      if (repositoryModule == null) {
        throw new IllegalStateException(
            NeighbourhoodModelModule.class.getCanonicalName() + " must be set");
      }
      if (viewModule == null) {
        throw new IllegalStateException(
            FileUploadModelModule.class.getCanonicalName() + " must be set");
      }
      if (personInfoModule == null) {
        throw new IllegalStateException(PersonInfoModel.class.getCanonicalName() + " must be set");
      }
      // By here every builder field is non-null, which the factories in initialize rely on.
      return new NeighbourhoodDetailComponentImpl(this);
    }

    /**
     * Each setter throws NullPointerException on null, so a setter call can never clear a field
     * back to unset.
     */
    public Builder setPersonInfoModule(PersonInfoModel personInfoModule) {
      this.personInfoModule = dagger.internal.Preconditions.checkNotNull(personInfoModule);
      return this;
    }

    public Builder setViewModel(NeighbourhoodDetailViewModel viewModel) {
      this.viewModel = dagger.internal.Preconditions.checkNotNull(viewModel);
      return this;
    }

    public Builder setViewModule(FileUploadModelModule viewModule) {
      this.viewModule = dagger.internal.Preconditions.checkNotNull(viewModule);
      return this;
    }

    public Builder setRepositoryModule(NeighbourhoodModelModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
