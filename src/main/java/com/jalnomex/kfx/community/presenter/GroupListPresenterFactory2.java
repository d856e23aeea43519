/*
 * A Dagger factory that builds a GroupListPresenter2 from a GroupMembersListContract View2 and a
 * GroupApi, then runs the members injector on it. Every get() yields a new presenter.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.GroupMembersListContract;
import com.jalnomex.kfx.core.model.api.GroupApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupListPresenterFactory2 implements Factory<GroupListPresenter2> {
  private final MembersInjector<GroupListPresenter2> groupListPresenter2MembersInjector;
  private final Provider<GroupMembersListContract.View2> viewProvider;
  private final Provider<GroupApi> modelProvider;

  /**
   * The asserts check for null only when assertions are turned on. Without them, a null provider
   * surfaces as a NullPointerException in get().
   */
  public GroupListPresenterFactory2(
      MembersInjector<GroupListPresenter2> groupListPresenter2MembersInjector,
      Provider<GroupMembersListContract.View2> viewProvider,
      Provider<GroupApi> modelProvider) {
    assert groupListPresenter2MembersInjector != null;
    this.groupListPresenter2MembersInjector = groupListPresenter2MembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public GroupListPresenter2 get() {
    // The view goes first and then the GroupApi, matching the presenter constructor.
    return MembersInjectors.injectMembers(
        groupListPresenter2MembersInjector,
        new GroupListPresenter2(viewProvider.get(), modelProvider.get()));
  }

  /**
   * Static form of the constructor, with the same three parameters.
   */
  public static Factory<GroupListPresenter2>create(
          MembersInjector<GroupListPresenter2> groupListPresenter2MembersInjector,
          Provider<GroupMembersListContract.View2> viewProvider,
          Provider<GroupApi> modelProvider) {
    return new GroupListPresenterFactory2(
        groupListPresenter2MembersInjector,
        viewProvider,
        modelProvider);
  }
}
