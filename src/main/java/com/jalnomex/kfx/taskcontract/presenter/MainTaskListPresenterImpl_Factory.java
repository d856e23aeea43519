/*
 * Creates a MainTaskListPresenterImpl per request. It reads a DemandModel and a MianTaskList.View
 * from its providers, constructs the presenter with the model first, and then lets the members
 * injector finish it. The constructor and create also accept the model provider ahead of the view
 * provider.
 */
package com.jalnomex.kfx.taskcontract.presenter;

import com.jalnomex.kfx.taskcontract.contract.MianTaskList;
import com.jalnomex.kfx.core.model.api.DemandModel;

import javax.inject.Provider;

public final class MainTaskListPresenterImpl_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<MainTaskListPresenterImpl> injector;

  @Override
  public Object get() {
    // Delegates to newInstance, so every call returns an object that no other caller has received.
    return newInstance();
  }

  private final Provider<DemandModel> modelProvider;

  private final Provider<MianTaskList.View> taskProvider;

  public MainTaskListPresenterImpl_Factory(
      dagger.MembersInjector<MainTaskListPresenterImpl> injector, 
      Provider<DemandModel> modelProvider, 
      Provider<MianTaskList.View> taskProvider) {
    assert injector != null;
    this.injector = injector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert taskProvider != null;
    this.taskProvider = taskProvider;
  }

  public MainTaskListPresenterImpl newInstance() {
    // Arguments are evaluated left to right, so the DemandModel is obtained before the view.
    // Injected members are set only after the constructor has run.
    return dagger.internal.MembersInjectors.injectMembers(injector,
        new MainTaskListPresenterImpl(modelProvider.get(), taskProvider.get()));
  }

  public static dagger.internal.Factory<MainTaskListPresenterImpl> create(
      dagger.MembersInjector<MainTaskListPresenterImpl> injector, 
      Provider<DemandModel> modelProvider, 
      Provider<MianTaskList.View> taskProvider) {
    return new MainTaskListPresenterImpl_Factory(injector, modelProvider, taskProvider);
  }
}
