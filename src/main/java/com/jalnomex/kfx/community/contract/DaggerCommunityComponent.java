/*
 * Implements ActivityPresenterComponent. build() validates the Builder, the constructor runs
 * initialize(), and getProviderPresenter() then draws a presenter from the provider chain set up
 * there. Each anonymous factory snapshots its module from the builder when initialize() creates
 * it. It forwards every get() to one module method and throws NullPointerException if that method
 * returns null. Two types share the simple name ActivityViewModule: the unqualified one resolves
 * to this package's class and feeds the views, while
 * com.jalnomex.kfx.core.di.model.ActivityViewModule supplies only the CacheModel.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.ActivityPresenter;
import com.jalnomex.kfx.community.presenter.CommunityHomeFactory;
import com.jalnomex.kfx.core.model.api.ActivityModel;
import com.jalnomex.kfx.core.model.api.ActivityApiModule;
import com.jalnomex.kfx.core.model.api.CacheModel;

import javax.inject.Provider;

/**
 * Wires ActivityPresenter from seven view providers, a CacheModel and an ActivityModel. The view
 * providers all draw on one ActivityViewModule, and each provider object is created once per
 * component.
 */
public final class DaggerCommunityComponent implements ActivityPresenterComponent {
  /**
   * Supplies the AppendInfoView and is the first provider passed to CommunityHomeFactory.create.
   */
  private Provider<ActivityContract.AppendInfoView> activityListViewProvider;

  private Provider<ActivityContract.DetailView> detailViewProvider;

  private Provider<ActivityContract.CommentDetailView> commentDetailViewProvider;

  private Provider<ActivityContract.CommentView> commentViewProvider;

  private Provider<ActivityContract.LikeView> likeViewProvider;

  private Provider<ActivityContract.ListView> mainListViewProvider;

  private Provider<ActivityContract.MemberListView> memberListViewProvider;

  private Provider<CacheModel> cacheModelProvider;

  private Provider<ActivityModel> activityApiProvider;

  private Provider<ActivityPresenter> activityPresenterProvider;

  private DaggerCommunityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Suppresses the unchecked conversion from raw dagger.internal.Factory to the parameterized
   * Provider fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view providers are assigned in a different order from the create() arguments below. None
    // reads another, so their order is free, but all must be set before activityPresenterProvider
    // is built, or null would be passed in.
    this.activityListViewProvider =
        new dagger.internal.Factory() {
          private final ActivityViewModule module = builder.module;

          // Backed by provideAppendInfoView(). Every get() asks the module again.
          public ActivityContract.AppendInfoView get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.provideAppendInfoView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.commentDetailViewProvider =
        new dagger.internal.Factory() {
          private final ActivityViewModule module = builder.module;

          public ActivityContract.CommentDetailView get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.provideCommentDetailView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.detailViewProvider =
        new dagger.internal.Factory() {
          private final ActivityViewModule module = builder.module;

          public ActivityContract.DetailView get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.provideDetailView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.commentViewProvider =
        new dagger.internal.Factory() {
          private final ActivityViewModule module = builder.module;

          public ActivityContract.CommentView get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.provideCommentView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.likeViewProvider =
        new dagger.internal.Factory() {
          private final ActivityViewModule module = builder.module;

          public ActivityContract.LikeView get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.provideMainLikeView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.mainListViewProvider =
        new dagger.internal.Factory() {
          private final ActivityViewModule module = builder.module;

          public ActivityContract.ListView get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.provideMainListView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.memberListViewProvider =
        new dagger.internal.Factory() {
          private final ActivityViewModule module = builder.module;

          public ActivityContract.MemberListView get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.provideMemberListView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    // Reads builder.repositoryModule rather than builder.module, so replacing the view module
    // leaves the cache source unchanged.
    this.cacheModelProvider =
        new dagger.internal.Factory() {
          private final com.jalnomex.kfx.core.di.model.ActivityViewModule repositoryModule = builder.repositoryModule;

          public CacheModel get() {
            return dagger.internal.Preconditions.checkNotNull(
                repositoryModule.provideCacheModel(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.activityApiProvider =
        new dagger.internal.Factory() {
          // Captured once from the builder, where build() has already ensured it is non-null.
          private final ActivityApiModule modelModule = builder.modelModule;

          public ActivityModel get() {
            return dagger.internal.Preconditions.checkNotNull(
                modelModule.getModel(), "Cannot return null from a non-@Nullable component method");

          }
        };

    // Ten arguments are matched by position: the noOp members injector, which injects nothing,
    // then the seven view providers, the cache model and the activity model.
    this.activityPresenterProvider =
        CommunityHomeFactory.create(
            dagger.internal.MembersInjectors.noOp(),
            activityListViewProvider,
            detailViewProvider,
            commentDetailViewProvider,
            commentViewProvider,
            likeViewProvider,
            mainListViewProvider,
            memberListViewProvider,
            cacheModelProvider,
            activityApiProvider);

  }
  @Override
  public ActivityPresenter getProviderPresenter() {
    // Delegates on every call. This class keeps no presenter.
    return activityPresenterProvider.get();
  }
  public static final class Builder {
    private ActivityViewModule module;

    private ActivityApiModule modelModule;

    private com.jalnomex.kfx.core.di.model.ActivityViewModule repositoryModule;

    private Builder() {}

    /**
     * Only the view module gets a default, built with its no-arg constructor. modelModule is
     * checked before repositoryModule, so with both missing the message names ActivityApiModule.
     */
    public ActivityPresenterComponent build() {
      if (module == null) {this.module = new ActivityViewModule();}
      if (modelModule == null) {
        throw new IllegalStateException(ActivityApiModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        // getCanonicalName() yields the fully qualified core.di.model name, which tells this type
        // apart from the same-named view module in the message.
        throw new IllegalStateException(com.jalnomex.kfx.core.di.model.ActivityViewModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommunityComponent(this);
    }

    /**
     * Optional: a module set here replaces the default. Null is rejected immediately by
     * checkNotNull.
     */
    public Builder setModule(ActivityViewModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setModelModule(ActivityApiModule modelModule) {
      this.modelModule = dagger.internal.Preconditions.checkNotNull(modelModule);
      return this;
    }

    /**
     * Takes the core.di.model ActivityViewModule. It must be set before build().
     */
    public Builder setRepositoryModule(
    com.jalnomex.kfx.core.di.model.ActivityViewModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
