/*
 * Yields a new MyTaskOverlayListPresenterImpl on every request. It draws a
 * MyTaskOverlayListContract.View and a DemandModel from two providers and passes them to the
 * constructor, view first. Before returning, it runs the object through the members injector. The
 * create method gives the same result as calling the constructor directly.
 */
package com.jalnomex.kfx.taskcontract.presenter;

import com.jalnomex.kfx.taskcontract.contract.MyTaskOverlayListContract;
import com.jalnomex.kfx.core.model.api.DemandModel;

import javax.inject.Provider;

public final class MyTaskOverlayListPresenterImpl_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<MyTaskOverlayListPresenterImpl> injector;

  @Override
  public Object get() {
    // Delegates to newInstance, so each call constructs and injects a separate presenter.
    return newInstance();
  }

  private final Provider<MyTaskOverlayListContract.View> taskProvider;

  private final Provider<DemandModel> modelProvider;

  public MyTaskOverlayListPresenterImpl_Factory(
      dagger.MembersInjector<MyTaskOverlayListPresenterImpl> injector, 
      Provider<MyTaskOverlayListContract.View> taskProvider, 
      Provider<DemandModel> modelProvider) {
    assert injector != null;
    this.injector = injector;
    assert taskProvider != null;
    this.taskProvider = taskProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public MyTaskOverlayListPresenterImpl newInstance() {
    // The view provider is asked before the model provider because arguments are evaluated left to
    // right. Member injection follows construction, so the constructor sees no injected members.
    return dagger.internal.MembersInjectors.injectMembers(injector,
        new MyTaskOverlayListPresenterImpl(taskProvider.get(), modelProvider.get()));
  }

  public static dagger.internal.Factory<MyTaskOverlayListPresenterImpl> create(
      dagger.MembersInjector<MyTaskOverlayListPresenterImpl> injector, 
      Provider<MyTaskOverlayListContract.View> taskProvider, 
      Provider<DemandModel> modelProvider) {
    return new MyTaskOverlayListPresenterImpl_Factory(injector, taskProvider, modelProvider);
  }
}
