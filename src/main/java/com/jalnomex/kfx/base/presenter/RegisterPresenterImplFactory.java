/*
 * Builds a RegisterPresenterImpl on each get() from four providers, in the order UserApi,
 * RegisterContract.View, LinkApi, FileUploadModel, which is also the order the constructor
 * expects. It performs constructor injection only, and no members injector is applied afterwards.
 * Every call asks each provider again, so the presenter receives whatever those providers return
 * at that moment.
 */
package com.jalnomex.kfx.base.presenter;

import com.jalnomex.kfx.base.contract.RegisterContract;
import com.jalnomex.kfx.core.model.api.FileUploadModel;
import com.jalnomex.kfx.core.model.api.LinkApi;
import com.jalnomex.kfx.core.model.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenterImplFactory implements Factory<RegisterPresenterImpl> {
  private final Provider<UserApi> cacheProvider;
  private final Provider<RegisterContract.View> viewProvider;
  private final Provider<LinkApi> modelProvider;
  /**
   * requestProvider supplies the FileUploadModel, which is passed last to the constructor.
   */
  private final Provider<FileUploadModel> requestProvider;

  public RegisterPresenterImplFactory(
      Provider<UserApi> cacheProvider,
      Provider<RegisterContract.View> viewProvider,
      Provider<LinkApi> modelProvider,
      Provider<FileUploadModel> requestProvider) {
    // These checks work only with assertions enabled; otherwise nulls are stored and fail at
    // get().
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
  }

  @Override
  public RegisterPresenterImpl get() {
    return new RegisterPresenterImpl(
        cacheProvider.get(),
        viewProvider.get(),
        modelProvider.get(),
        requestProvider.get());
  }

  public static Factory<RegisterPresenterImpl> create(
      Provider<UserApi> cacheProvider,
      Provider<RegisterContract.View> viewProvider,
      Provider<LinkApi> modelProvider,
      Provider<FileUploadModel> requestProvider) {
    return new RegisterPresenterImplFactory(cacheProvider, viewProvider, modelProvider, requestProvider);
  }
}
