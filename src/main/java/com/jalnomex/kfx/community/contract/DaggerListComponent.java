/*
 * Implements AddGroupChatPresenterComponent. The view comes from an AddGroupChatContractViewModel
 * and the GroupChatApi from a GroupChatModelModule, and GroupLinkPresenterFactory builds the
 * AddGroupChatPresenter from both. Providers are set once in initialize(), and getPresenter() asks
 * the presenter provider anew on each call.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.AddGroupChatPresenter;
import com.jalnomex.kfx.community.presenter.GroupLinkPresenterFactory;
import com.jalnomex.kfx.core.di.model.GroupChatModelModule;
import com.jalnomex.kfx.core.model.api.GroupChatApi;

import javax.inject.Provider;

public final class DaggerListComponent implements AddGroupChatPresenterComponent {
  private Provider<AddGroupChatContract.View> viewProvider;

  private Provider<GroupChatApi> groupChatApiProvider;

  private Provider<AddGroupChatPresenter> presenterProvider;

  private DaggerListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Suppresses the unchecked assignment of raw Factory objects to parameterized Provider fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.viewProvider =
        new dagger.internal.Factory() {
          // Copied from the builder when this factory is created. build() does not check it, so
          // without setModule this is null and get() throws NullPointerException at
          // module.getView().
          private final AddGroupChatContractViewModel module = builder.module;

          public AddGroupChatContract.View get() {
            return dagger.internal.Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable component method");

          }
        };

    this.groupChatApiProvider =
        new dagger.internal.Factory() {
          private final GroupChatModelModule repositoryModule = builder.repositoryModule;

          // provideGroupChatModel() is called on each get(), so any sharing of one GroupChatApi is
          // up to that module.
          public GroupChatApi get() {
            return dagger.internal.Preconditions.checkNotNull(
                repositoryModule.provideGroupChatModel(), "Cannot return null from a non-@Nullable component method");

          }
        };

    // The noOp members injector injects nothing. The view and API providers are passed by
    // position.
    this.presenterProvider =
        GroupLinkPresenterFactory.create(
            dagger.internal.MembersInjectors.noOp(), viewProvider, groupChatApiProvider);

  }

  @Override
  public AddGroupChatPresenter getPresenter() {
      return presenterProvider.get();
  }

  public static final class Builder {
    private AddGroupChatContractViewModel module;

    private GroupChatModelModule repositoryModule;

    private Builder() {}

    public AddGroupChatPresenterComponent build() {
      // Only the repository module is enforced here.
      if (repositoryModule == null) {
        throw new IllegalStateException(GroupChatModelModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerListComponent(this);
    }

    public Builder setModule(AddGroupChatContractViewModel module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setRepositoryModule(GroupChatModelModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
