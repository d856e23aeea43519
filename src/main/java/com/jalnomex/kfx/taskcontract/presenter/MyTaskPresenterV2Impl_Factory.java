/*
 * Constructs a fresh MyTaskPresenterV2Impl for each request. It takes a TaskMainMapContract.View
 * and a DemandModel from the stored providers and passes them to the constructor. It then applies
 * the members injector before returning the presenter. The constructor and create accept the view
 * provider before the model provider.
 */
package com.jalnomex.kfx.taskcontract.presenter;

import com.jalnomex.kfx.taskcontract.contract.TaskMainMapContract;
import com.jalnomex.kfx.core.model.api.DemandModel;

import javax.inject.Provider;

public final class MyTaskPresenterV2Impl_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<MyTaskPresenterV2Impl> injector;

  @Override
  public Object get() {
    // Forwards to newInstance, so no instance is kept between calls.
    return newInstance();
  }

  private final Provider<TaskMainMapContract.View> taskProvider;

  private final Provider<DemandModel> modelProvider;

  public MyTaskPresenterV2Impl_Factory(
      dagger.MembersInjector<MyTaskPresenterV2Impl> injector, 
      Provider<TaskMainMapContract.View> taskProvider, 
      Provider<DemandModel> modelProvider) {
    // The null checks run only when assertions are enabled. A null stored here fails on the first
    // get call instead.
    assert injector != null;
    this.injector = injector;
    assert taskProvider != null;
    this.taskProvider = taskProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public MyTaskPresenterV2Impl newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(injector,
        new MyTaskPresenterV2Impl(taskProvider.get(), modelProvider.get()));
  }

  public static dagger.internal.Factory<MyTaskPresenterV2Impl> create(
      dagger.MembersInjector<MyTaskPresenterV2Impl> injector, 
      Provider<TaskMainMapContract.View> taskProvider, 
      Provider<DemandModel> modelProvider) {
    return new MyTaskPresenterV2Impl_Factory(injector, taskProvider, modelProvider);
  }
}
