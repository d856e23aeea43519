/*
 * Returns a newly constructed TaskDetailPresenterImpl on each call. It reads a
 * TaskDetailContract.View and a DemandModel from the providers and passes them to the constructor,
 * view first. It then runs the members injector on the new object before returning it.
 */
package com.jalnomex.kfx.taskcontract.presenter;

import com.jalnomex.kfx.taskcontract.contract.TaskDetailContract;
import com.jalnomex.kfx.core.model.api.DemandModel;

import javax.inject.Provider;

public final class TaskDetailPresenterImpl_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<TaskDetailPresenterImpl> injector;

  @Override
  public Object get() {
    // Goes through newInstance, so repeated calls yield separate presenters.
    return newInstance();
  }

  private final Provider<TaskDetailContract.View> taskProvider;

  private final Provider<DemandModel> modelProvider;

  public TaskDetailPresenterImpl_Factory(
      dagger.MembersInjector<TaskDetailPresenterImpl> injector, 
      Provider<TaskDetailContract.View> taskProvider, 
      Provider<DemandModel> modelProvider) {
    assert injector != null;
    this.injector = injector;
    assert taskProvider != null;
    this.taskProvider = taskProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public TaskDetailPresenterImpl newInstance() {
    // The view is obtained before the model because arguments are evaluated left to right.
    // Injected members are set only after construction, so the constructor cannot rely on them.
    return dagger.internal.MembersInjectors.injectMembers(injector,
        new TaskDetailPresenterImpl(taskProvider.get(), modelProvider.get()));
  }

  public static dagger.internal.Factory<TaskDetailPresenterImpl> create(
      dagger.MembersInjector<TaskDetailPresenterImpl> injector, 
      Provider<TaskDetailContract.View> taskProvider, 
      Provider<DemandModel> modelProvider) {
    return new TaskDetailPresenterImpl_Factory(injector, taskProvider, modelProvider);
  }
}
