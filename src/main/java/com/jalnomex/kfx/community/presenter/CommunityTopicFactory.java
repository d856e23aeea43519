/*
 * Dagger factory that creates a GroupChatListPresenter from a GroupChatListContract view and a
 * GroupChatApi, then completes it with member injection. Each get call constructs one new
 * presenter from the current provider values.
 */
package com.jalnomex.kfx.community.presenter;

import javax.inject.Provider;

public final class CommunityTopicFactory
    implements dagger.internal.Factory<GroupChatListPresenter> {
  private final dagger.MembersInjector<GroupChatListPresenter> membersInjector;

  private final Provider<com.jalnomex.kfx.community.contract.GroupChatListContract.View> viewProvider;

  private final Provider<com.jalnomex.kfx.core.model.api.GroupChatApi> modelProvider;

  public CommunityTopicFactory(
      dagger.MembersInjector<GroupChatListPresenter> membersInjector,
      Provider<com.jalnomex.kfx.community.contract.GroupChatListContract.View> viewProvider,
      Provider<com.jalnomex.kfx.core.model.api.GroupChatApi> modelProvider) {
    // The assertions reject null arguments only when the JVM runs with assertions on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public GroupChatListPresenter get() {
    // injectMembers receives the already constructed presenter, so injected members are set after
    // the constructor has run with the view and the model.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new GroupChatListPresenter(viewProvider.get(), modelProvider.get()));
  }

  public static dagger.internal.Factory<GroupChatListPresenter> create(
      dagger.MembersInjector<GroupChatListPresenter> membersInjector,
      Provider<com.jalnomex.kfx.community.contract.GroupChatListContract.View> viewProvider,
      Provider<com.jalnomex.kfx.core.model.api.GroupChatApi> modelProvider) {
    return new CommunityTopicFactory(membersInjector, viewProvider, modelProvider);
  }
}
