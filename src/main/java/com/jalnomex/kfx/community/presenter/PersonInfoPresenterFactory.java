/*
 * Dagger factory that creates PersonInfoPresenter from a PersonInfoContract.View2, a
 * GroupMemberStore and a FriendModel. get resolves all three providers on every call, constructs a
 * new presenter and completes it with member injection. create simply forwards to the constructor.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.PersonInfoContract;
import com.jalnomex.kfx.core.model.api.FriendModel;
import com.jalnomex.kfx.core.model.api.GroupMemberStore;

import javax.inject.Provider;

public final class PersonInfoPresenterFactory
    implements dagger.internal.Factory<PersonInfoPresenter> {
  private final dagger.MembersInjector<PersonInfoPresenter> membersInjector;

  private final Provider<PersonInfoContract.View2> viewProvider;

  private final Provider<GroupMemberStore> modelProvider;

  private final Provider<FriendModel> apiProvider;

  public PersonInfoPresenterFactory(
      dagger.MembersInjector<PersonInfoPresenter> membersInjector,
      Provider<PersonInfoContract.View2> viewProvider,
      Provider<GroupMemberStore> modelProvider,
      Provider<FriendModel> apiProvider) {
    // These are Java assertions only; when they are disabled, null providers are kept and fail on
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PersonInfoPresenter get() {
    // Constructor order is view, member store, friend model. The store backs group member pages
    // and removal, and the friend model backs the friend list.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new PersonInfoPresenter(viewProvider.get(), modelProvider.get(), apiProvider.get()));
  }

  public static dagger.internal.Factory<PersonInfoPresenter> create(
      dagger.MembersInjector<PersonInfoPresenter> membersInjector,
      Provider<PersonInfoContract.View2> viewProvider,
      Provider<GroupMemberStore> modelProvider,
      Provider<FriendModel> apiProvider) {
    return new PersonInfoPresenterFactory(membersInjector, viewProvider, modelProvider, apiProvider);
  }
}
