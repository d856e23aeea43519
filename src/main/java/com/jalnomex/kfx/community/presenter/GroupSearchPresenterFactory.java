/*
 * A Dagger factory that builds an AddressBookPresenter from an AddressBookPresenterContract view,
 * a FriendModel and a CacheModel, then runs the members injector on it. Every get() reads all
 * three providers and returns a new presenter.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.AddressBookPresenterContract;
import com.jalnomex.kfx.core.model.api.CacheModel;
import com.jalnomex.kfx.core.model.api.FriendModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupSearchPresenterFactory implements Factory<AddressBookPresenter> {
  private final MembersInjector<AddressBookPresenter> addressBookPresenterMembersInjector;
  private final Provider<AddressBookPresenterContract.View> viewProvider;
  /**
   * Supplies the FriendModel, which is the presenter's second argument.
   */
  private final Provider<FriendModel> modelProvider;
  /**
   * Supplies the CacheModel, which is passed third.
   */
  private final Provider<CacheModel> repositoryProvider;

  /**
   * The null checks are asserts and do nothing unless assertions are enabled at run time.
   */
  public GroupSearchPresenterFactory(
      MembersInjector<AddressBookPresenter> addressBookPresenterMembersInjector,
      Provider<AddressBookPresenterContract.View> viewProvider,
      Provider<FriendModel> modelProvider,
      Provider<CacheModel> repositoryProvider) {
    assert addressBookPresenterMembersInjector != null;
    this.addressBookPresenterMembersInjector = addressBookPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddressBookPresenter get() {
    // The providers are read in view, FriendModel, CacheModel order, matching the presenter
    // constructor. The members injector then works on the constructed instance.
    return MembersInjectors.injectMembers(
        addressBookPresenterMembersInjector,
        new AddressBookPresenter(
            viewProvider.get(),
            modelProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Static factory that forwards its four arguments to the constructor.
   */
  public static Factory<AddressBookPresenter>create(
          MembersInjector<AddressBookPresenter> addressBookPresenterMembersInjector,
          Provider<AddressBookPresenterContract.View> viewProvider,
          Provider<FriendModel> modelProvider,
          Provider<CacheModel> repositoryProvider) {
    return new GroupSearchPresenterFactory(
        addressBookPresenterMembersInjector,
        viewProvider,
        modelProvider,
        repositoryProvider);
  }
}
