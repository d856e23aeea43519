/*
 * Supplies a fresh DemandDetailPresenterImpl on each call. It gets a DemandModel and a
 * DemandDetail.View from its providers, calls the constructor with the model first, and then lets
 * the members injector complete the object. The constructor and create also take the model
 * provider before the view provider.
 */
package com.jalnomex.kfx.taskcontract.presenter;

import com.jalnomex.kfx.taskcontract.contract.DemandDetail;
import com.jalnomex.kfx.core.model.api.DemandModel;

import javax.inject.Provider;

public final class DemandDetailPresenterImpl_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<DemandDetailPresenterImpl> injector;

  @Override
  public Object get() {
    // Each call goes through newInstance, so callers never share a presenter produced here.
    return newInstance();
  }

  private final Provider<DemandModel> modelProvider;

  private final Provider<DemandDetail.View> taskProvider;

  public DemandDetailPresenterImpl_Factory(
      dagger.MembersInjector<DemandDetailPresenterImpl> injector, 
      Provider<DemandModel> modelProvider, 
      Provider<DemandDetail.View> taskProvider) {
    assert injector != null;
    this.injector = injector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert taskProvider != null;
    this.taskProvider = taskProvider;
  }

  public DemandDetailPresenterImpl newInstance() {
    // The model provider is queried before the view provider because Java evaluates arguments left
    // to right. Injection of members runs only once construction has finished.
    return dagger.internal.MembersInjectors.injectMembers(injector,
        new DemandDetailPresenterImpl(modelProvider.get(), taskProvider.get()));
  }

  public static dagger.internal.Factory<DemandDetailPresenterImpl> create(
      dagger.MembersInjector<DemandDetailPresenterImpl> injector, 
      Provider<DemandModel> modelProvider, 
      Provider<DemandDetail.View> taskProvider) {
    return new DemandDetailPresenterImpl_Factory(injector, modelProvider, taskProvider);
  }
}
