/*
 * Wires a GroupInfoV2Presenter out of a GroupInfoV2Contract.View and a GroupChatApi. Builder
 * stores a GroupInfoV2ContractViewModel and a GroupChatModelModule, and build checks them and
 * calls the private constructor. The constructor's initialize turns each input into a Dagger
 * Factory before MessagePresenterFactory.create combines them into presenterProvider. getPresenter
 * just asks that provider, and the view model and module are only queried when those factories'
 * get() is called.
 */
package com.jalnomex.kfx.community.contract;

import com.jalnomex.kfx.community.presenter.GroupInfoV2Presenter;
import com.jalnomex.kfx.community.presenter.MessagePresenterFactory;
import com.jalnomex.kfx.core.di.model.GroupChatModelModule;
import com.jalnomex.kfx.core.model.api.GroupChatApi;
import javax.inject.Provider;

public final class GroupInfoV2PresenterComponentImpl implements GroupInfoV2PresenterComponent {
  private Provider<GroupInfoV2Contract.View> featureBuilderProvider;

  private Provider<GroupChatApi> modelProvider;

  private Provider<GroupInfoV2Presenter> presenterProvider;

  private GroupInfoV2PresenterComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.featureBuilderProvider =
        new dagger.internal.Factory<GroupInfoV2Contract.View>() {
          // Captured at initialize time; swapping the builder's view model afterwards leaves this
          // factory unchanged.
          private final GroupInfoV2ContractViewModel viewModel = builder.viewModel;

          @Override
          public GroupInfoV2Contract.View get() {
            return view();
          }

          public GroupInfoV2Contract.View view() {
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
            // Calls provideGroupChatModel on every get(), with no caching here; a null result
            // throws NullPointerException with the message below.
            return dagger.internal.Preconditions.checkNotNull(
                repositoryModule.provideGroupChatModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The view and model providers are passed positionally and must already be assigned;
    // MembersInjectors.noOp() adds no post-construction injection.
    this.presenterProvider =
        MessagePresenterFactory.create(
            dagger.internal.MembersInjectors.noOp(), featureBuilderProvider, modelProvider);
  }

  @Override
  public GroupInfoV2Presenter getPresenter() {
    return presenterProvider.get();
  }

  public static final class Builder {
    private GroupInfoV2ContractViewModel viewModel;

    private GroupChatModelModule repositoryModule;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming GroupChatModelModule when the repository module
     * was never set; the view model is not checked.
     */
    public GroupInfoV2PresenterComponent build() {
      if (repositoryModule == null) {
        throw new IllegalStateException(
            GroupChatModelModule.class.getCanonicalName() + " must be set");
      }
      return new GroupInfoV2PresenterComponentImpl(this);
    }

    public Builder setViewModel(GroupInfoV2ContractViewModel viewModel) {
      this.viewModel = dagger.internal.Preconditions.checkNotNull(viewModel);
      return this;
    }

    /**
     * A null argument throws NullPointerException here, so the field is either unset or non-null.
     */
    public Builder setRepositoryModule(GroupChatModelModule repositoryModule) {
      this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
