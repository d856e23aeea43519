/*
 * Builds a UserInfoPresenter on each get() by taking a Callbacks.ResultCallback and a
 * RequestInfoApi from their providers and passing them to the constructor. It then runs the
 * members injector on the new presenter. The presenter starts work only when its run() is called,
 * so constructing it here makes no request.
 */
package com.jalnomex.kfx.base.presenter;

import com.jalnomex.kfx.base.contract.Callbacks;
import com.jalnomex.kfx.core.model.api.RequestInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> instances;

  private final Provider<Callbacks.ResultCallback> viewProvider;
  private final Provider<RequestInfoApi> useCaseProvider;

  public UserInfoPresenterFactory(
      MembersInjector<UserInfoPresenter> instances,
      Provider<Callbacks.ResultCallback> viewProvider,
      Provider<RequestInfoApi> useCaseProvider) {
    assert instances != null;
    this.instances = instances;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // Provider values are read at call time, so each presenter gets the callback the provider
    // returns for that call.
    return MembersInjectors.injectMembers(
        instances, new UserInfoPresenter(viewProvider.get(), useCaseProvider.get()));
  }

  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> instances,
      Provider<Callbacks.ResultCallback> viewProvider,
      Provider<RequestInfoApi> useCaseProvider) {
    return new UserInfoPresenterFactory(instances, viewProvider, useCaseProvider);
  }
}
