/*
 * Builds SmsCodePresenter for the injection graph. Each createInstance call reads the
 * SubmitCallback, ShareInfoApi and UserApi providers in that order, passes the values to the
 * @Inject constructor and applies member injection to the result. The static newInstance is a thin
 * wrapper over the constructor with the same argument order.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.UserApi;
import com.jalnomex.kfx.vipcenter.component.SubmitContract;
import com.jalnomex.kfx.vipcenter.api.ShareInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmsCodePresenterFactory implements Factory<SmsCodePresenter> {
  /**
   * Runs against the already constructed presenter, so it cannot affect what the constructor sees.
   */
  private final MembersInjector<SmsCodePresenter> membersInjector;

  private final Provider<SubmitContract.SubmitCallback> viewProvider;

  private final Provider<ShareInfoApi> repositoryProvider;

  private final Provider<UserApi> userRepositoryProvider;

  @Override
  public SmsCodePresenter get() {
    return createInstance();
  }

  public SmsCodePresenterFactory(

      MembersInjector<SmsCodePresenter> membersInjector,
      Provider<SubmitContract.SubmitCallback> viewProvider,
      Provider<ShareInfoApi> repositoryProvider,
      Provider<UserApi> userRepositoryProvider) {
    // Checked only when the JVM has assertions enabled; otherwise a null provider is accepted here
    // and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public SmsCodePresenter createInstance() {
    // No instance is kept, so two get() calls give two presenters with separate subscriptions.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SmsCodePresenter(
            viewProvider.get(), repositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<SmsCodePresenter> newInstance(
      MembersInjector<SmsCodePresenter> membersInjector,
      Provider<SubmitContract.SubmitCallback> viewProvider,
      Provider<ShareInfoApi> repositoryProvider,
      Provider<UserApi> userRepositoryProvider) {
    return new SmsCodePresenterFactory(
    membersInjector, viewProvider, repositoryProvider, userRepositoryProvider);
  }
}
