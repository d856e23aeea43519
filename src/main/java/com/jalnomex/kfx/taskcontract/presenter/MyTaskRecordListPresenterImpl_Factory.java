/*
 * Hands out a new MyTaskRecordListPresenterImpl on each call. It queries a
 * MyTaskRecordListContract.View provider and a DemandModel provider and builds the presenter with
 * the view first. The members injector then completes the object before it is returned. Both
 * create and the constructor take the same three arguments in the same order.
 */
package com.jalnomex.kfx.taskcontract.presenter;

import com.jalnomex.kfx.taskcontract.contract.MyTaskRecordListContract;
import com.jalnomex.kfx.core.model.api.DemandModel;

import javax.inject.Provider;

public final class MyTaskRecordListPresenterImpl_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<MyTaskRecordListPresenterImpl> injector;

  @Override
  public Object get() {
    // Delegates to newInstance, so callers always get distinct presenters with freshly provided
    // arguments.
    return newInstance();
  }

  private final Provider<MyTaskRecordListContract.View> taskProvider;

  private final Provider<DemandModel> modelProvider;

  public MyTaskRecordListPresenterImpl_Factory(
      dagger.MembersInjector<MyTaskRecordListPresenterImpl> injector, 
      Provider<MyTaskRecordListContract.View> taskProvider, 
      Provider<DemandModel> modelProvider) {
    assert injector != null;
    this.injector = injector;
    assert taskProvider != null;
    this.taskProvider = taskProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public MyTaskRecordListPresenterImpl newInstance() {
    // Arguments are evaluated left to right, so the view is obtained first. Injected members are
    // assigned only after the constructor finishes, so the constructor cannot read them.
    return dagger.internal.MembersInjectors.injectMembers(injector,
        new MyTaskRecordListPresenterImpl(taskProvider.get(), modelProvider.get()));
  }

  public static dagger.internal.Factory<MyTaskRecordListPresenterImpl> create(
      dagger.MembersInjector<MyTaskRecordListPresenterImpl> injector, 
      Provider<MyTaskRecordListContract.View> taskProvider, 
      Provider<DemandModel> modelProvider) {
    return new MyTaskRecordListPresenterImpl_Factory(injector, taskProvider, modelProvider);
  }
}
