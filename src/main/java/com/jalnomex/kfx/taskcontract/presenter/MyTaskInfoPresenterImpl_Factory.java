/*
 * Returns a newly built MyTaskInfoPresenterImpl each time. It obtains a MyTaskInfoContract.View
 * and a DemandModel from the providers and hands them to the constructor. The members injector
 * then fills the presenter's injected members, and the instance is returned.
 */
package com.jalnomex.kfx.taskcontract.presenter;

import com.jalnomex.kfx.taskcontract.contract.MyTaskInfoContract;
import com.jalnomex.kfx.core.model.api.DemandModel;

import javax.inject.Provider;

public final class MyTaskInfoPresenterImpl_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<MyTaskInfoPresenterImpl> injector;

  @Override
  public Object get() {
    // Goes through newInstance, so repeated calls never return the same presenter.
    return newInstance();
  }

  private final Provider<MyTaskInfoContract.View> taskProvider;

  private final Provider<DemandModel> modelProvider;

  public MyTaskInfoPresenterImpl_Factory(
      dagger.MembersInjector<MyTaskInfoPresenterImpl> injector, 
      Provider<MyTaskInfoContract.View> taskProvider, 
      Provider<DemandModel> modelProvider) {
    // The asserts catch a null argument only when assertions are enabled. Otherwise the null
    // surfaces later as a NullPointerException in newInstance.
    assert injector != null;
    this.injector = injector;
    assert taskProvider != null;
    this.taskProvider = taskProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public MyTaskInfoPresenterImpl newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(injector,
        new MyTaskInfoPresenterImpl(taskProvider.get(), modelProvider.get()));
  }

  public static dagger.internal.Factory<MyTaskInfoPresenterImpl> create(
      dagger.MembersInjector<MyTaskInfoPresenterImpl> injector, 
      Provider<MyTaskInfoContract.View> taskProvider, 
      Provider<DemandModel> modelProvider) {
    return new MyTaskInfoPresenterImpl_Factory(injector, taskProvider, modelProvider);
  }
}
