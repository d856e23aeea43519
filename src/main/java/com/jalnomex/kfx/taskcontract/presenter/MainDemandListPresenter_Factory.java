/*
 * Produces a new MainDemandListPresenter each time it is asked. It pulls a
 * MainDemandListContract.View and a DemandModel from the two providers and passes them to the
 * constructor. It then applies the members injector to the result before returning it. The view
 * comes first in the constructor, in create and in the call.
 */
package com.jalnomex.kfx.taskcontract.presenter;

import com.jalnomex.kfx.taskcontract.contract.MainDemandListContract;
import com.jalnomex.kfx.core.model.api.DemandModel;

import javax.inject.Provider;

public final class MainDemandListPresenter_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<MainDemandListPresenter> injector;

  @Override
  public Object get() {
    // Forwards to newInstance, so there is no caching and every request yields a new presenter.
    return newInstance();
  }

  private final Provider<MainDemandListContract.View> taskProvider;

  private final Provider<DemandModel> modelProvider;

  public MainDemandListPresenter_Factory(
      dagger.MembersInjector<MainDemandListPresenter> injector, 
      Provider<MainDemandListContract.View> taskProvider, 
      Provider<DemandModel> modelProvider) {
    // The null checks are effective only with assertions enabled. Without them, a null provider
    // causes a NullPointerException on the first get call.
    assert injector != null;
    this.injector = injector;
    assert taskProvider != null;
    this.taskProvider = taskProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public MainDemandListPresenter newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(injector,
        new MainDemandListPresenter(taskProvider.get(), modelProvider.get()));
  }

  public static dagger.internal.Factory<MainDemandListPresenter> create(
      dagger.MembersInjector<MainDemandListPresenter> injector, 
      Provider<MainDemandListContract.View> taskProvider, 
      Provider<DemandModel> modelProvider) {
    return new MainDemandListPresenter_Factory(injector, taskProvider, modelProvider);
  }
}
