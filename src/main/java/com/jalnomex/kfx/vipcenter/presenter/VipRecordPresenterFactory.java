/*
 * Creates VipCenterSetUpPresenter instances. Each get() takes a VipCenterSetUpContract.View, a
 * UserApi and a LinkApi from their providers, passes them to the constructor in that order and
 * completes the object with member injection. Nothing is retained between calls, so each request
 * yields a separate presenter.
 */
package com.jalnomex.kfx.vipcenter.presenter;

import com.jalnomex.kfx.core.model.api.LinkApi;
import com.jalnomex.kfx.core.model.api.UserApi;
import com.jalnomex.kfx.vipcenter.component.VipCenterSetUpContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VipRecordPresenterFactory implements Factory<VipCenterSetUpPresenter> {
  private final MembersInjector<VipCenterSetUpPresenter> membersInjector;

  private final Provider<VipCenterSetUpContract.View> viewProvider;

  private final Provider<UserApi> userRepositoryProvider;

  /**
   * Carries the LinkApi, passed as the third constructor argument after the UserApi.
   */
  private final Provider<LinkApi> recordProvider;

  @Override
  public VipCenterSetUpPresenter get() {
    return createInstance();
  }

  public VipRecordPresenterFactory(

      MembersInjector<VipCenterSetUpPresenter> membersInjector,
      Provider<VipCenterSetUpContract.View> viewProvider,
      Provider<UserApi> userRepositoryProvider,
      Provider<LinkApi> recordProvider) {
    // Evaluated only when assertions are enabled; otherwise a null provider is stored and fails on
    // first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert recordProvider != null;
    this.recordProvider = recordProvider;
  }

  public VipCenterSetUpPresenter createInstance() {
    // Member injection runs on the fully constructed object, so fields it fills are not visible to
    // the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new VipCenterSetUpPresenter(
            viewProvider.get(), userRepositoryProvider.get(), recordProvider.get()));
  }

  public static Factory<VipCenterSetUpPresenter> newInstance(
      MembersInjector<VipCenterSetUpPresenter> membersInjector,
      Provider<VipCenterSetUpContract.View> viewProvider,
      Provider<UserApi> userRepositoryProvider,
      Provider<LinkApi> recordProvider) {
    return new VipRecordPresenterFactory(
        membersInjector, viewProvider, userRepositoryProvider, recordProvider);
  }
}
