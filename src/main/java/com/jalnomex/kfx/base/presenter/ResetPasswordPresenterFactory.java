/*
 * Builds a ResetPasswordPresenter on each get() call. It reads the view, a UserApi and a LinkApi
 * from its providers and hands them to the constructor in that order. It then runs the members
 * injector on the result. This factory keeps no presenter between calls, so each call returns a
 * new one.
 */
package com.jalnomex.kfx.base.presenter;

import com.jalnomex.kfx.base.contract.ResetPasswordContract;
import com.jalnomex.kfx.core.model.api.LinkApi;
import com.jalnomex.kfx.core.model.api.UserApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResetPasswordPresenterFactory implements Factory<ResetPasswordPresenter> {
  private final MembersInjector<ResetPasswordPresenter> instances;

  private final Provider<ResetPasswordContract.View> viewProvider;
  /**
   * This provider feeds the second constructor argument, after the view.
   */
  private final Provider<UserApi> cacheProvider;
  private final Provider<LinkApi> modelProvider;

  public ResetPasswordPresenterFactory(
      MembersInjector<ResetPasswordPresenter> instances,
      Provider<ResetPasswordContract.View> viewProvider,
      Provider<UserApi> cacheProvider,
      Provider<LinkApi> modelProvider) {
    assert instances != null;
    this.instances = instances;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ResetPasswordPresenter get() {
    // The presenter is fully constructed before injection, so its constructor cannot rely on
    // injected members.
    return MembersInjectors.injectMembers(
        instances,
        new ResetPasswordPresenter(
            viewProvider.get(), cacheProvider.get(), modelProvider.get()));
  }

  public static Factory<ResetPasswordPresenter> create(
      MembersInjector<ResetPasswordPresenter> instances,
      Provider<ResetPasswordContract.View> viewProvider,
      Provider<UserApi> cacheProvider,
      Provider<LinkApi> modelProvider) {
    return new ResetPasswordPresenterFactory(instances, viewProvider, cacheProvider, modelProvider);
  }
}
