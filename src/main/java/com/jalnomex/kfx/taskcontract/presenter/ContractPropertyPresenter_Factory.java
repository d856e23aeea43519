/*
 * Creates a ContractPropertyPresenter on each call. It reads a ContractProperty.View and an
 * AssetOverviewApi from two providers and constructs the presenter with them. The object is then
 * handed to the members injector, and the injected instance is returned. Both create and the
 * constructor build the same factory.
 */
package com.jalnomex.kfx.taskcontract.presenter;

import com.jalnomex.kfx.taskcontract.contract.ContractProperty;
import com.jalnomex.kfx.core.model.api.AssetOverviewApi;

import javax.inject.Provider;

public final class ContractPropertyPresenter_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<ContractPropertyPresenter> injector;

  @Override
  public Object get() {
    // Forwards to newInstance, so nothing is cached and each caller receives a separate presenter.
    return newInstance();
  }

  private final Provider<ContractProperty.View> taskProvider;

  private final Provider<AssetOverviewApi> modelProvider;

  public ContractPropertyPresenter_Factory(
      dagger.MembersInjector<ContractPropertyPresenter> injector, 
      Provider<ContractProperty.View> taskProvider, 
      Provider<AssetOverviewApi> modelProvider) {
    assert injector != null;
    this.injector = injector;
    assert taskProvider != null;
    this.taskProvider = taskProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  public ContractPropertyPresenter newInstance() {
    // Constructor arguments are evaluated left to right, so the view provider is queried before
    // the AssetOverviewApi provider. Member injection happens only after the constructor returns,
    // so the constructor cannot depend on injected members.
    return dagger.internal.MembersInjectors.injectMembers(injector,
        new ContractPropertyPresenter(taskProvider.get(), modelProvider.get()));
  }

  public static dagger.internal.Factory<ContractPropertyPresenter> create(
      dagger.MembersInjector<ContractPropertyPresenter> injector, 
      Provider<ContractProperty.View> taskProvider, 
      Provider<AssetOverviewApi> modelProvider) {
    return new ContractPropertyPresenter_Factory(injector, taskProvider, modelProvider);
  }
}
