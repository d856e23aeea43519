/*
 * A Dagger factory that builds a UserContractInfoPresenter from a UserContractInfoContract view, a
 * ContractApi and a FriendModel, then runs the members injector on it before returning it. The
 * constructor stores the injector and three providers once. Each get() asks every provider for a
 * value and builds a new presenter, so this factory keeps no instance between calls.
 */
package com.jalnomex.kfx.community.presenter;

import com.jalnomex.kfx.community.contract.UserContractInfoContract;
import com.jalnomex.kfx.core.model.api.ContractApi;
import com.jalnomex.kfx.core.model.api.FriendModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupAlbumPresenterFactory implements Factory<UserContractInfoPresenter> {
  private final MembersInjector<UserContractInfoPresenter> userContractInfoPresenterMembersInjector;
  private final Provider<UserContractInfoContract.View> viewProvider;
  private final Provider<ContractApi> modelProvider;
  private final Provider<FriendModel> repositoryProvider;

  /**
   * Each assert checks for null only when assertions are enabled at run time. Without them a null
   * provider is stored and shows up as a NullPointerException when get() calls it.
   */
  public GroupAlbumPresenterFactory(
      MembersInjector<UserContractInfoPresenter> userContractInfoPresenterMembersInjector,
      Provider<UserContractInfoContract.View> viewProvider,
      Provider<ContractApi> modelProvider,
      Provider<FriendModel> repositoryProvider) {
    assert userContractInfoPresenterMembersInjector != null;
    this.userContractInfoPresenterMembersInjector = userContractInfoPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserContractInfoPresenter get() {
    // The providers are read in view, ContractApi, FriendModel order, matching the presenter
    // constructor. MembersInjectors.injectMembers hands back the same presenter after injecting
    // it.
    return MembersInjectors.injectMembers(
        userContractInfoPresenterMembersInjector,
        new UserContractInfoPresenter(
            viewProvider.get(),
            modelProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Static form of the constructor, taking the same four arguments in the same order.
   */
  public static Factory<UserContractInfoPresenter>create(
          MembersInjector<UserContractInfoPresenter> userContractInfoPresenterMembersInjector,
          Provider<UserContractInfoContract.View> viewProvider,
          Provider<ContractApi> modelProvider,
          Provider<FriendModel> repositoryProvider) {
    return new GroupAlbumPresenterFactory(
        userContractInfoPresenterMembersInjector,
        viewProvider,
        modelProvider,
        repositoryProvider);
  }
}
