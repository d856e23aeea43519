/*
 * Assembles a CommentDetailPresenter for the CommentDetailPresenterComponent interface. builder()
 * collects four modules, build() checks them, and the private constructor runs initialize().
 * initialize() wraps each module getter in a provider and passes the six providers to
 * CommunityListPresenterFactory.create. Each provider field is written once during initialize()
 * and only read afterwards. The three comment-detail view providers all read the one
 * CommentDetailViewModule, which build() creates when none was set.
 */
package com.jalnomex.kfx.community.contract;

import javax.inject.Provider;

public final class DaggerCatalogComponent implements CommentDetailPresenterComponent {
  private Provider<com.jalnomex.kfx.core.model.api.ActivityModel> activityApiProvider;

  private Provider<com.jalnomex.kfx.core.model.event.SomethingNewModel> personInfoApiProvider;

  private Provider<com.jalnomex.kfx.core.model.api.ChatApi> chatApiProvider;

  private Provider<com.jalnomex.kfx.community.contract.CommentDetailContract.ReadItemView> readItemViewProvider;

  private Provider<com.jalnomex.kfx.community.contract.CommentDetailContract.CommentView> commentViewProvider;

  private Provider<com.jalnomex.kfx.community.contract.CommentDetailContract.DetailView> detailViewProvider;

  private Provider<com.jalnomex.kfx.community.presenter.CommentDetailPresenter> presenterProvider;

  private DaggerCatalogComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Needed because raw dagger.internal.Factory instances are assigned to parameterized Provider
   * fields, an unchecked conversion.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous factory copies its module out of the builder when it is created. Setter calls
    // on the builder after build() therefore do not reach this component.
    this.activityApiProvider =
        new dagger.internal.Factory() {
          private final com.jalnomex.kfx.core.model.api.ActivityApiModule modelModule = builder.modelModule;

          // getModel() is called on every get() with no caching. A null result throws
          // NullPointerException.
          public com.jalnomex.kfx.core.model.api.ActivityModel get() {
            return dagger.internal.Preconditions.checkNotNull(
                modelModule.getModel(), "Cannot return null from a non-@Nullable component method");

          }
        };

    // Takes the SomethingNewModel from getModel() on the PersonInfoModel held in builder.module.
    // build() requires that model.
    this.personInfoApiProvider =
        new dagger.internal.Factory() {
          private final com.jalnomex.kfx.core.model.api.PersonInfoModel module = builder.module;

          // get() calls providePersonInfoModel() on the captured module each time. The result is
          // typed here as SomethingNewModel.
          public com.jalnomex.kfx.core.model.event.SomethingNewModel get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.providePersonInfoModel(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.chatApiProvider =
        new dagger.internal.Factory() {
          private final com.jalnomex.kfx.core.di.model.ChatModelModule repositoryModule = builder.repositoryModule;

          public com.jalnomex.kfx.core.model.api.ChatApi get() {
            return dagger.internal.Preconditions.checkNotNull(
                repositoryModule.provideChatModel(),
                "Cannot return null from a non-@Nullable component method");

          }
        };

    // This provider and the next two share the same CommentDetailViewModule object, so all three
    // views come from one module.
    this.readItemViewProvider =
        new dagger.internal.Factory() {
          private final CommentDetailViewModule acModule = builder.acModule;

          public com.jalnomex.kfx.community.contract.CommentDetailContract.ReadItemView get() {
            return dagger.internal.Preconditions.checkNotNull(
                    acModule.provideReadListView(),
                    "Cannot return null from a non-@Nullable component method");

          }
        };

    this.commentViewProvider =
        new dagger.internal.Factory() {
          private final CommentDetailViewModule acModule = builder.acModule;

          public com.jalnomex.kfx.community.contract.CommentDetailContract.CommentView get() {
            return dagger.internal.Preconditions.checkNotNull(
                    acModule.provideCommentView(),
                    "Cannot return null from a non-@Nullable component method");

          }
        };

    this.detailViewProvider =
        new dagger.internal.Factory() {
          private final CommentDetailViewModule acModule = builder.acModule;

          public com.jalnomex.kfx.community.contract.CommentDetailContract.DetailView get() {
            return dagger.internal.Preconditions.checkNotNull(
                    acModule.provideDeatailView(),
                    "Cannot return null from a non-@Nullable component method");

          }
        };

    // Arguments are matched by position. detailViewProvider is passed before commentViewProvider,
    // the reverse of the field order. MembersInjectors.noOp() injects nothing into the created
    // presenter. All six providers must already be assigned above, or null would be passed.
    this.presenterProvider =
        com.jalnomex.kfx.community.presenter.CommunityListPresenterFactory.create(
            dagger.internal.MembersInjectors.noOp(),
            activityApiProvider,
            personInfoApiProvider,
            chatApiProvider,
            readItemViewProvider,
            detailViewProvider,
            commentViewProvider);

  }

  @Override
  public com.jalnomex.kfx.community.presenter.CommentDetailPresenter providerPresenter() {
    // Each call goes through presenterProvider.get(). Nothing in this class keeps a presenter
    // between calls.
    return presenterProvider.get();
  }

  public static final class Builder {
    private com.jalnomex.kfx.core.model.api.PersonInfoModel module;

    private com.jalnomex.kfx.core.model.api.ActivityApiModule modelModule;

    private CommentDetailViewModule acModule;

    private com.jalnomex.kfx.core.di.model.ChatModelModule repositoryModule;

    private Builder() {}

    /**
     * Checks run in this order and stop at the first missing module. For example, with neither
     * PersonInfoModel nor ChatModelModule set, the message names PersonInfoModel. acModule alone
     * gets a default, and that default is stored on the builder before the ChatModelModule check,
     * so it stays even if build() then throws.
     */
    public CommentDetailPresenterComponent build() {
      if (module == null) {
        throw new IllegalStateException(com.jalnomex.kfx.core.model.api.PersonInfoModel.class.getCanonicalName()  + " must be set");
      }
      if (modelModule == null) {
        throw new IllegalStateException(com.jalnomex.kfx.core.model.api.ActivityApiModule.class.getCanonicalName() + " must be set");
      }
      if (acModule == null) {this.acModule = new CommentDetailViewModule();}
      if (repositoryModule == null) {
        throw new IllegalStateException(com.jalnomex.kfx.core.di.model.ChatModelModule.class.getCanonicalName() + " must be set");
      }
      // The builder is not cleared afterwards, so a second build() yields another component
      // sharing the same module objects.
      return new DaggerCatalogComponent(this);
    }


    public Builder setModule(com.jalnomex.kfx.core.model.api.PersonInfoModel module) {
      // Each setter rejects null at once via checkNotNull. A slot is therefore null only if its
      // setter was never called, and calling a setter twice keeps the last module.
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setModelModule(com.jalnomex.kfx.core.model.api.ActivityApiModule modelModule) {
      this.modelModule = dagger.internal.Preconditions.checkNotNull(modelModule);
      return this;
    }

    public Builder setAcModule(CommentDetailViewModule acModule) {
      this.acModule = dagger.internal.Preconditions.checkNotNull(acModule);
      return this;
    }

    public Builder setRepositoryModule(
    com.jalnomex.kfx.core.di.model.ChatModelModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }



}
