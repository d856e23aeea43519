/*
 * A Dagger factory that assembles a SelecterLinkManPresenter from a SelectorLinkManContract view,
 * a GroupChatApi and a FriendModel, and runs the members injector on it before handing it out.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.SelectorLinkManContract;
import com.jalnomex.kfx.core.model.api.FriendModel;
import com.jalnomex.kfx.core.model.api.GroupChatApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies a new SelecterLinkManPresenter each time get() is called.
 */
public final class GroupInvitePresenterFactory implements Factory<SelecterLinkManPresenter> {
  /**
   * Applied to every presenter after construction. MembersInjectors.injectMembers returns the same
   * instance it was given.
   */
  private final MembersInjector<SelecterLinkManPresenter> linkManSelectorPresenterMembersInjector;
  private final Provider<SelectorLinkManContract.View> viewProvider;
  private final Provider<GroupChatApi> modelProvider;
  private final Provider<FriendModel> repositoryProvider;

  /**
   * The null checks here are assert statements, so they take effect only when the runtime enables
   * assertions.
   */
  public GroupInvitePresenterFactory(
      MembersInjector<SelecterLinkManPresenter> linkManSelectorPresenterMembersInjector,
      Provider<SelectorLinkManContract.View> viewProvider,
      Provider<GroupChatApi> modelProvider,
      Provider<FriendModel> repositoryProvider) {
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
  public SelecterLinkManPresenter get() {
    // The providers are read in view, GroupChatApi, FriendModel order, which is the order the
    // presenter constructor takes them. All three are asked again on every call.
    return MembersInjectors.injectMembers(
        linkManSelectorPresenterMembersInjector,
        new SelecterLinkManPresenter(viewProvider.get(), modelProvider.get(), repositoryProvider.get()));
  }

  /**
   * Static factory that passes its four arguments unchanged to the constructor.
   */
  public static Factory<SelecterLinkManPresenter>create(
          MembersInjector<SelecterLinkManPresenter> linkManSelectorPresenterMembersInjector,
          Provider<SelectorLinkManContract.View> viewProvider,
          Provider<GroupChatApi> modelProvider,
          Provider<FriendModel> repositoryProvider) {
    return new GroupInvitePresenterFactory(
        linkManSelectorPresenterMembersInjector,
        viewProvider,
        modelProvider,
        repositoryProvider);
  }
}
