/*
 * Supplies a new OutContractpropertyImpl on every request, not a type named after the factory. The
 * members injector, newInstance and create are all typed to OutContractpropertyImpl. Each call
 * takes one value from each provider, constructs the object, and passes it through the members
 * injector before returning it.
 */
package com.jalnomex.kfx.taskcontract.presenter;

import com.jalnomex.kfx.taskcontract.contract.OutContractPropertyContract;
import com.jalnomex.kfx.core.model.api.AssetOverviewApi;

import javax.inject.Provider;

/**
 * Builds OutContractpropertyImpl. It takes an AssetOverviewApi rather than a DemandModel
 * and puts it before the view.
 */
public final class OutContractPropertyPresenterImpl_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<OutContractpropertyImpl> injector;

  @Override
  public Object get() {
    // Delegates to newInstance, so each call through the untyped Factory interface returns a fresh
    // OutContractpropertyImpl.
    return newInstance();
  }

  private final Provider<AssetOverviewApi> modelProvider;

  private final Provider<OutContractPropertyContract.View> taskProvider;

  public OutContractPropertyPresenterImpl_Factory(
      dagger.MembersInjector<OutContractpropertyImpl> injector, 
      Provider<AssetOverviewApi> modelProvider, 
      Provider<OutContractPropertyContract.View> taskProvider) {
    // These asserts are effective only with assertions enabled. Otherwise a null provider is kept
    // and fails when newInstance calls get on it.
    assert injector != null;
    this.injector = injector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert taskProvider != null;
    this.taskProvider = taskProvider;
  }

  public OutContractpropertyImpl newInstance() {
    // The AssetOverviewApi provider is queried before the view provider because arguments are
    // evaluated left to right. Member injection then runs on the finished object.
    return dagger.internal.MembersInjectors.injectMembers(injector,
        new OutContractpropertyImpl(modelProvider.get(), taskProvider.get()));
  }

  public static dagger.internal.Factory<OutContractpropertyImpl> create(
      dagger.MembersInjector<OutContractpropertyImpl> injector, 
      Provider<AssetOverviewApi> modelProvider, 
      Provider<OutContractPropertyContract.View> taskProvider) {
    return new OutContractPropertyPresenterImpl_Factory(injector, modelProvider, taskProvider);
  }
}
