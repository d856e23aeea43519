/*
 * Builds a LoginPresenterImpl on each get() by reading a UserApi, a LoginContract.View and a
 * LinkApi from its providers and passing them to the constructor in that order. It applies no
 * members injector, so only constructor arguments reach the presenter, and a new presenter is made
 * on every call.
 */
package com.jalnomex.kfx.base.presenter;

import com.jalnomex.kfx.base.contract.LoginContract;
import com.jalnomex.kfx.core.model.api.LinkApi;
import com.jalnomex.kfx.core.model.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenterImpl> {
  private final Provider<UserApi> cacheProvider;
  /**
   * settingsProvider supplies the LoginContract.View, which goes second in the constructor call.
   */
  private final Provider<LoginContract.View> settingsProvider;
  private final Provider<LinkApi> modelProvider;

  public LoginPresenterFactory(
      Provider<UserApi> cacheProvider,
      Provider<LoginContract.View> settingsProvider,
      Provider<LinkApi> modelProvider) {
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginPresenterImpl get() {
    return new LoginPresenterImpl(
        cacheProvider.get(), settingsProvider.get(), modelProvider.get());
  }

  public static Factory<LoginPresenterImpl> create(
      Provider<UserApi> cacheProvider,
      Provider<LoginContract.View> settingsProvider,
      Provider<LinkApi> modelProvider) {
    return new LoginPresenterFactory(cacheProvider, settingsProvider, modelProvider);
  }
}
