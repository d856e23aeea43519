/*
 * Builds UserInfoPresenter with a ProfileCallback, an OrderStatusApi and a UserApi. Each get()
 * draws one value from each provider in that order, constructs the presenter and runs member
 * injection before handing it back. newInstance and the public constructor produce identical
 * factories.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.UserApi;
import com.jalnomex.kfx.vipcenter.component.ProfileContract;
import com.jalnomex.kfx.vipcenter.api.OrderStatusApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> membersInjector;

  private final Provider<ProfileContract.ProfileCallback> viewProvider;

  /**
   * Supplies the OrderStatusApi that the presenter uses for both submit and loadById.
   */
  private final Provider<OrderStatusApi> repositoryProvider;

  private final Provider<UserApi> userRepositoryProvider;

  @Override
  public UserInfoPresenter get() {
    return createInstance();
  }

  public UserInfoPresenterFactory(

      MembersInjector<UserInfoPresenter> membersInjector,
      Provider<ProfileContract.ProfileCallback> viewProvider,
      Provider<OrderStatusApi> repositoryProvider,
      Provider<UserApi> userRepositoryProvider) {
    // These guards apply only with assertions enabled; without them a null provider is accepted
    // and breaks at the first createInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public UserInfoPresenter createInstance() {
    // Arguments must stay in view, order-status, user order to match UserInfoPresenter's
    // constructor, which takes OrderStatusApi before UserApi.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserInfoPresenter(
            viewProvider.get(), repositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<UserInfoPresenter> newInstance(
      MembersInjector<UserInfoPresenter> membersInjector,
      Provider<ProfileContract.ProfileCallback> viewProvider,
      Provider<OrderStatusApi> repositoryProvider,
      Provider<UserApi> userRepositoryProvider) {
    return new UserInfoPresenterFactory(
    membersInjector, viewProvider, repositoryProvider, userRepositoryProvider);
  }
}
