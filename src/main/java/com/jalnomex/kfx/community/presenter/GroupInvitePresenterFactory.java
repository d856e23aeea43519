package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.SelectorLinkManContract;
import com.jalnomex.kfx.core.model.api.FriendModel;
import com.jalnomex.kfx.core.model.api.GroupChatApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies a new LinkManSelectorPresenter each time get() is called.
 */
public final class GroupInvitePresenterFactory implements Factory<LinkManSelectorPresenter> {
  private final MembersInjector<LinkManSelectorPresenter> linkManSelectorPresenterMembersInjector;
  private final Provider<SelectorLinkManContract.SelectorLinkManView> viewProvider;
  private final Provider<GroupChatApi> modelProvider;
  private final Provider<FriendModel> repositoryProvider;

  public GroupInvitePresenterFactory(
      MembersInjector<LinkManSelectorPresenter> linkManSelectorPresenterMembersInjector,
      Provider<SelectorLinkManContract.SelectorLinkManView> viewProvider,
      Provider<GroupChatApi> modelProvider,
      Provider<FriendModel> repositoryProvider) {
    // Assertions may be off at runtime, so these lines do not reliably stop a null provider.
    assert linkManSelectorPresenterMembersInjector != null;
    this.linkManSelectorPresenterMembersInjector = linkManSelectorPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LinkManSelectorPresenter get() {
    // The presenter takes the view, GroupChatApi, then FriendModel, in that order. The injector
    // then sets its injected fields before the instance is returned.
    return MembersInjectors.injectMembers(
        linkManSelectorPresenterMembersInjector,
        new LinkManSelectorPresenter(viewProvider.get(), modelProvider.get(), repositoryProvider.get()));
  }

  /**
   * Static creator equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<LinkManSelectorPresenter>create(
          MembersInjector<LinkManSelectorPresenter> linkManSelectorPresenterMembersInjector,
          Provider<SelectorLinkManContract.SelectorLinkManView> viewProvider,
          Provider<GroupChatApi> modelProvider,
          Provider<FriendModel> repositoryProvider) {
    return new GroupInvitePresenterFactory(
        linkManSelectorPresenterMembersInjector,
        viewProvider,
        modelProvider,
        repositoryProvider);
  }
}
