/*
 * Assembles a GroupChatListPresenter for callers of getPresenter. A Builder collects a
 * GroupChatListContractViewModel and a GroupChatModelModule, and build hands the builder to the
 * private constructor. The constructor's initialize wraps each input in a Dagger Factory and
 * passes both factories to CommunityTopicFactory.create. Nothing is cached in this class: each
 * get() goes back to the view model or the module.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.CommunityTopicFactory;
import com.jalnomex.kfx.community.presenter.GroupChatListPresenter;
import com.jalnomex.kfx.core.di.model.GroupChatModelModule;
import com.jalnomex.kfx.core.model.api.GroupChatApi;
import javax.inject.Provider;

public final class GroupChatListPresenterComponentImpl implements GroupChatListPresenterComponent {
  private Provider<GroupChatListContract.View> featureBuilderProvider;

  private Provider<GroupChatApi> modelProvider;

  private Provider<GroupChatListPresenter> presenterProvider;

  /**
   * Only reachable through Builder.build, which has already checked its required input; the assert
   * runs only when the JVM has assertions enabled.
   */
  private GroupChatListPresenterComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.featureBuilderProvider =
        new dagger.internal.Factory<GroupChatListContract.View>() {
          // Copied from the builder when initialize runs, so a later setViewModel call on the same
          // builder does not reach this component.
          private final GroupChatListContractViewModel viewModel = builder.viewModel;

          @Override
          public GroupChatListContract.View get() {
            return view();
          }

          public GroupChatListContract.View view() {
            // A null from getView() makes checkNotNull throw NullPointerException with the given
            // message instead of passing null to the presenter.
            return dagger.internal.Preconditions.checkNotNull(
                viewModel.getView(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.modelProvider =
        new dagger.internal.Factory<GroupChatApi>() {
          private final GroupChatModelModule repositoryModule = builder.repositoryModule;

          @Override
          public GroupChatApi get() {
            return repository();
          }

          public GroupChatApi repository() {
            return dagger.internal.Preconditions.checkNotNull(
                repositoryModule.provideGroupChatModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Must come after both providers are assigned, because create receives the field values as
    // they are now; the injector passed is Dagger's no-op one, so it adds no member injection to
    // the presenter.
    this.presenterProvider =
        CommunityTopicFactory.create(
            dagger.internal.MembersInjectors.noOp(), featureBuilderProvider, modelProvider);
  }

  @Override
  public GroupChatListPresenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private GroupChatListContractViewModel viewModel;

    private GroupChatModelModule repositoryModule;

    private Builder() {}

    /**
     * Only the repository module is checked; build succeeds without setViewModel being called.
     */
    public GroupChatListPresenterComponent build() {
      if (repositoryModule == null) {
        throw new IllegalStateException(
            GroupChatModelModule.class.getCanonicalName() + " must be set");
      }
      return new GroupChatListPresenterComponentImpl(this);
    }

    public Builder setViewModel(GroupChatListContractViewModel viewModel) {
      this.viewModel = dagger.internal.Preconditions.checkNotNull(viewModel);
      return this;
    }

    public Builder setRepositoryModule(GroupChatModelModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
