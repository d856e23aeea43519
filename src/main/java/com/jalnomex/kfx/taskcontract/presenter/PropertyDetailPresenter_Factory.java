/*
 * Builds a new PropertyDetailPresenter each time it is asked. It takes a
 * PropertyDetailContract.View and an AssetOverviewApi from the providers and hands them to the
 * constructor, view first. The members injector then sets the presenter's injected members before
 * the presenter is returned. Both create and the constructor produce the same factory.
 */
package com.jalnomex.kfx.taskcontract.presenter;

import com.jalnomex.kfx.taskcontract.contract.PropertyDetailContract;
import com.jalnomex.kfx.core.model.api.AssetOverviewApi;

import javax.inject.Provider;

public final class PropertyDetailPresenter_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<PropertyDetailPresenter> injector;

  @Override
  public Object get() {
    // Forwards to newInstance, so every request constructs another presenter.
    return newInstance();
  }

  private final Provider<PropertyDetailContract.View> taskProvider;

  private final Provider<AssetOverviewApi> modelProvider;

  public PropertyDetailPresenter_Factory(
      dagger.MembersInjector<PropertyDetailPresenter> injector, 
      Provider<PropertyDetailContract.View> taskProvider, 
      Provider<AssetOverviewApi> modelProvider) {
    assert injector != null;
    this.injector = injector;
    assert taskProvider != null;
    this.taskProvider = taskProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public PropertyDetailPresenter newInstance() {
    // Arguments are evaluated left to right, so the view is requested before the AssetOverviewApi.
    // Member injection happens only after construction completes.
    return dagger.internal.MembersInjectors.injectMembers(injector,
        new PropertyDetailPresenter(taskProvider.get(), modelProvider.get()));
  }

  public static dagger.internal.Factory<PropertyDetailPresenter> create(
      dagger.MembersInjector<PropertyDetailPresenter> injector, 
      Provider<PropertyDetailContract.View> taskProvider, 
      Provider<AssetOverviewApi> modelProvider) {
    return new PropertyDetailPresenter_Factory(injector, taskProvider, modelProvider);
  }
}
