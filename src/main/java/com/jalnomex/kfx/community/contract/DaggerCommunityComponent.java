package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.ActivityPresenter;
import com.jalnomex.kfx.community.presenter.CommunityHomeFactory;
import com.jalnomex.kfx.core.di.module.model.CacheModelModule;
import com.jalnomex.kfx.core.model.api.ActivityApi;
import com.jalnomex.kfx.core.model.api.ActivityApiModule;
import com.jalnomex.kfx.core.model.api.CacheModel;

import javax.inject.Provider;

/**
 * Wires ActivityPresenter from seven view providers, a CacheModel and an ActivityApi. The view
 * providers all draw on one ActivityViewModule, and each provider object is created once per
 * component.
 */
public final class DaggerCommunityComponent implements ActivityPresenterComponent {
  private Provider<ProviderRegistry.ActivityListView> activityListViewProvider;

  private Provider<ProviderRegistry.DetailView> detailViewProvider;

  private Provider<ProviderRegistry.CommentDetailView> commentDetailViewProvider;

  private Provider<ProviderRegistry.CommentView> commentViewProvider;

  private Provider<ProviderRegistry.LikeView> likeViewProvider;

  private Provider<ProviderRegistry.MainListView> mainListViewProvider;

  private Provider<ProviderRegistry.MemberListView> memberListViewProvider;

  private Provider<CacheModel> cacheModelProvider;

  private Provider<ActivityApi> activityApiProvider;

  private Provider<ActivityPresenter> activityPresenterProvider;

  private DaggerCommunityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Silences the unchecked warnings from assigning the raw anonymous providers to the typed
   * fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each provider copies builder.module into its own final field when created. A setModule call
    // on the builder after build() therefore does not reach this component.
    this.activityListViewProvider =
        new a.a.e_2() {
          private final ActivityViewModule module = builder.module;

          @Override
          public Object b() {
            return get();
          }

          // Backed by getAppendInfoView(). Every get() asks the module again.
          public ProviderRegistry.ActivityListView get() {
            return a.a.k.a(
                module.getAppendInfoView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.commentDetailViewProvider =
        new a.a.e_2() {
          private final ActivityViewModule module = builder.module;

          @Override
          public Object b() {
            return get();
          }

          public ProviderRegistry.CommentDetailView get() {
            return a.a.k.a(
                module.getCommentDetailView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.detailViewProvider =
        new a.a.e_2() {
          private final ActivityViewModule module = builder.module;

          @Override
          public Object b() {
            return get();
          }

          public ProviderRegistry.DetailView get() {
            return a.a.k.a(
                module.getDetailView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.commentViewProvider =
        new a.a.e_2() {
          private final ActivityViewModule module = builder.module;

          @Override
          public Object b() {
            return get();
          }

          public ProviderRegistry.CommentView get() {
            return a.a.k.a(
                module.getCommentView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.likeViewProvider =
        new a.a.e_2() {
          private final ActivityViewModule module = builder.module;

          @Override
          public Object b() {
            return get();
          }

          public ProviderRegistry.LikeView get() {
            return a.a.k.a(
                module.getLikeView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.mainListViewProvider =
        new a.a.e_2() {
          private final ActivityViewModule module = builder.module;

          @Override
          public Object b() {
            return get();
          }

          public ProviderRegistry.MainListView get() {
            return a.a.k.a(
                module.getMainListView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.memberListViewProvider =
        new a.a.e_2() {
          private final ActivityViewModule module = builder.module;

          @Override
          public Object b() {
            return get();
          }

          public ProviderRegistry.MemberListView get() {
            return a.a.k.a(
                module.getMemberListView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    // repositoryModule cannot be null here because build() rejects a builder without it.
    this.cacheModelProvider =
        new a.a.e_2() {
          private final CacheModelModule repositoryModule = builder.repositoryModule;

          @Override
          public Object b() {
            return get();
          }

          public CacheModel get() {
            return a.a.k.a(
                repositoryModule.provideCacheModel(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.activityApiProvider =
        new a.a.e_2() {
          private final ActivityApiModule modelModule = builder.modelModule;

          @Override
          public Object b() {
            return get();
          }

          public ActivityApi get() {
            return a.a.k.a(
                modelModule.getModel(), "Cannot return null from a non-@Nullable component method");

          }
        };

    // Must run after every provider above is assigned; placed earlier, null fields would be
    // passed. The argument order has to follow CommunityHomeFactory.create's parameters.
    this.activityPresenterProvider =
        CommunityHomeFactory.create(
            a.a.j.a(),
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
    // Goes back to the presenter provider on each call. Whether a fresh presenter results is
    // decided by the factory that made it.
    return activityPresenterProvider.b();
  }
  public static final class Builder {
    private ActivityViewModule module;

    private ActivityApiModule modelModule;

    private CacheModelModule repositoryModule;

    private Builder() {}

    /**
     * module is defaulted before the required checks, so a build that throws still leaves that
     * default on the builder for a retry. modelModule is checked before repositoryModule, and the
     * message names the first one missing.
     */
    public ActivityPresenterComponent build() {
      if (module == null) {this.module = new ActivityViewModule();}
      if (modelModule == null) {
        throw new IllegalStateException(ActivityApiModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        throw new IllegalStateException(CacheModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommunityComponent(this);
    }

    /**
     * Replaces the default ActivityViewModule. Call it before build(), since built components keep
     * the module they captured.
     */
    public Builder setModule(ActivityViewModule module) {
      this.module = a.a.k.a(module);
      return this;
    }

    public Builder setModelModule(ActivityApiModule modelModule) {
      this.modelModule = a.a.k.a(modelModule);
      return this;
    }

    public Builder setRepositoryModule(
    CacheModelModule repositoryModule) {
      this.repositoryModule = a.a.k.a(repositoryModule);
      return this;
    }
  }
}
