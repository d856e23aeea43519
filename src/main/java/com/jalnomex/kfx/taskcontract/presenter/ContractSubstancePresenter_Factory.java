/*
 * Keeps one provider for each of the five constructor arguments. Every get or newInstance call
 * queries all five providers once, in declaration order. It builds the presenter from the results
 * and runs it through the members injector before returning it. The static create method and the
 * public constructor take the same six arguments in the same order, so either can be used to
 * obtain a working factory.
 */
package com.jalnomex.kfx.taskcontract.presenter;

import com.jalnomex.kfx.taskcontract.contract.ContractSubstanceContract;
import com.jalnomex.kfx.core.model.api.AddTaskContractModel;
import com.jalnomex.kfx.core.model.api.FileUploadModel;
import com.jalnomex.kfx.core.model.api.CacheModel;
import com.jalnomex.kfx.core.model.api.DemandModel;

import javax.inject.Provider;

/**
 * Builds ContractSubstancePresenter from a view and four models: AddTaskContractModel, FileUploadModel,
 * CacheModel and DemandModel.
 */
public final class ContractSubstancePresenter_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<ContractSubstancePresenter> injector;

  @Override
  public Object get() {
    // Delegates to newInstance. Two calls therefore give two distinct presenters, each with
    // freshly obtained arguments.
    return newInstance();
  }

  private final Provider<ContractSubstanceContract.View> taskProvider;

  private final Provider<AddTaskContractModel> firstModelProvider;

  private final Provider<FileUploadModel> secondModelProvider;

  private final Provider<CacheModel> thirdModelProvider;

  private final Provider<DemandModel> fourthModelProvider;

  public ContractSubstancePresenter_Factory(
      dagger.MembersInjector<ContractSubstancePresenter> injector, 
      Provider<ContractSubstanceContract.View> taskProvider, 
      Provider<AddTaskContractModel> firstModelProvider, 
      Provider<FileUploadModel> secondModelProvider, 
      Provider<CacheModel> thirdModelProvider, 
      Provider<DemandModel> fourthModelProvider) {
    // Each assert guards one argument only when assertions are enabled. With assertions off, a
    // null provider is accepted here and fails on the first get call instead.
    assert injector != null;
    this.injector = injector;
    assert taskProvider != null;
    this.taskProvider = taskProvider;
    assert firstModelProvider != null;
    this.firstModelProvider = firstModelProvider;
    assert secondModelProvider != null;
    this.secondModelProvider = secondModelProvider;
    assert thirdModelProvider != null;
    this.thirdModelProvider = thirdModelProvider;
    assert fourthModelProvider != null;
    this.fourthModelProvider = fourthModelProvider;
  }

  public ContractSubstancePresenter newInstance() {
    // The arguments go in constructor order: view, AddTaskContractModel, FileUploadModel,
    // CacheModel, DemandModel. The fields must be kept matched to that order. Member injection
    // runs after construction is complete.
    return dagger.internal.MembersInjectors.injectMembers(injector,
        new ContractSubstancePresenter(taskProvider.get(), firstModelProvider.get(), 
            secondModelProvider.get(), thirdModelProvider.get(), fourthModelProvider.get()));
  }

  public static dagger.internal.Factory<ContractSubstancePresenter> create(
      dagger.MembersInjector<ContractSubstancePresenter> injector, 
      Provider<ContractSubstanceContract.View> taskProvider, 
      Provider<AddTaskContractModel> firstModelProvider, 
      Provider<FileUploadModel> secondModelProvider, 
      Provider<CacheModel> thirdModelProvider, 
      Provider<DemandModel> fourthModelProvider) {
    // Passes the six arguments through unchanged, in the same order the constructor expects them.
    return new ContractSubstancePresenter_Factory(injector, taskProvider, firstModelProvider, secondModelProvider, 
        thirdModelProvider, fourthModelProvider);
  }
}
