/*
 * Builds a new AwaitTaskToSurePresenter on every request. It takes an AwaitTaskToSure.View and a
 * DemandModel from the stored providers and passes them to the constructor. The members injector
 * then fills the presenter's injected members before the presenter is returned.
 */
package com.jalnomex.kfx.taskcontract.presenter;

import com.jalnomex.kfx.taskcontract.contract.AwaitTaskToSure;
import com.jalnomex.kfx.core.model.api.DemandModel;

import javax.inject.Provider;

public final class AwaitTaskToSurePresenter_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<AwaitTaskToSurePresenter> injector;

  @Override
  public Object get() {
    // Delegates to newInstance, so each call through the untyped Factory interface constructs
    // another presenter instead of reusing one.
    return newInstance();
  }

  private final Provider<AwaitTaskToSure.View> taskProvider;

  private final Provider<DemandModel> modelProvider;

  public AwaitTaskToSurePresenter_Factory(
      dagger.MembersInjector<AwaitTaskToSurePresenter> injector, 
      Provider<AwaitTaskToSure.View> taskProvider, 
      Provider<DemandModel> modelProvider) {
    // These asserts stop a null argument only when assertions are enabled. Otherwise a null is
    // stored, and the failure appears later as a NullPointerException inside newInstance.
    assert injector != null;
    this.injector = injector;
    assert taskProvider != null;
    this.taskProvider = taskProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public AwaitTaskToSurePresenter newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(injector,
        new AwaitTaskToSurePresenter(taskProvider.get(), modelProvider.get()));
  }

  public static dagger.internal.Factory<AwaitTaskToSurePresenter> create(
      dagger.MembersInjector<AwaitTaskToSurePresenter> injector, 
      Provider<AwaitTaskToSure.View> taskProvider, 
      Provider<DemandModel> modelProvider) {
    return new AwaitTaskToSurePresenter_Factory(injector, taskProvider, modelProvider);
  }
}
