/*
 * A Dagger factory that creates an AddGroupChatPresenter from an AddGroupChatContract view and a
 * GroupChatApi, applying the members injector to each new instance.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.AddGroupChatContract;
import com.jalnomex.kfx.core.model.api.GroupChatApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupLinkPresenterFactory implements Factory<AddGroupChatPresenter> {
  /**
   * Runs on each presenter after construction. injectMembers returns that same presenter.
   */
  private final MembersInjector<AddGroupChatPresenter> addGroupChatPresenterMembersInjector;
  private final Provider<AddGroupChatContract.View> viewProvider;
  private final Provider<GroupChatApi> modelProvider;

  /**
   * The asserts reject null arguments only when assertions are enabled at run time.
   */
  public GroupLinkPresenterFactory(
      MembersInjector<AddGroupChatPresenter> addGroupChatPresenterMembersInjector,
      Provider<AddGroupChatContract.View> viewProvider,
      Provider<GroupChatApi> modelProvider) {
    assert addGroupChatPresenterMembersInjector != null;
    this.addGroupChatPresenterMembersInjector = addGroupChatPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddGroupChatPresenter get() {
    // Both providers are queried on every call, so whether the view and the API are shared depends
    // on how those providers are scoped.
    return MembersInjectors.injectMembers(
        addGroupChatPresenterMembersInjector,
        new AddGroupChatPresenter(viewProvider.get(), modelProvider.get()));
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<AddGroupChatPresenter>create(
          MembersInjector<AddGroupChatPresenter> addGroupChatPresenterMembersInjector,
          Provider<AddGroupChatContract.View> viewProvider,
          Provider<GroupChatApi> modelProvider) {
    return new GroupLinkPresenterFactory(
        addGroupChatPresenterMembersInjector,
        viewProvider,
        modelProvider);
  }
}
