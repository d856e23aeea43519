package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.GroupInfoV2Contract;
import com.jalnomex.kfx.core.model.api.GroupChatApi;

import javax.inject.Provider;

/**
 * Dagger factory for GroupInfoV2Presenter. The view and chat providers are passed by position.
 */
public final class MessagePresenterFactory
    implements dagger.internal.Factory<GroupInfoV2Presenter> {
  private final dagger.MembersInjector<GroupInfoV2Presenter> membersInjector;

  private final Provider<GroupInfoV2Contract.View> viewProvider;

  private final Provider<GroupChatApi> modelProvider;

  public MessagePresenterFactory(
      dagger.MembersInjector<GroupInfoV2Presenter> membersInjector,
      Provider<GroupInfoV2Contract.View> viewProvider,
      Provider<GroupChatApi> modelProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * Builds a new presenter on every call. Field injection follows construction.
   */
  @Override
  public GroupInfoV2Presenter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new GroupInfoV2Presenter(viewProvider.get(), modelProvider.get()));
  }

  public static dagger.internal.Factory<GroupInfoV2Presenter> create(
      dagger.MembersInjector<GroupInfoV2Presenter> membersInjector,
      Provider<GroupInfoV2Contract.View> viewProvider,
      Provider<GroupChatApi> modelProvider) {
    return new MessagePresenterFactory(membersInjector, viewProvider, modelProvider);
  }
}
