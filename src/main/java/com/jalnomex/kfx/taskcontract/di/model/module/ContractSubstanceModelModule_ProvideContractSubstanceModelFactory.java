/*
 * Dagger factory that hands out the AddTaskContractModel built by
 * ContractSubstanceModelModule.provideContractSubstanceModel.
 */
package com.jalnomex.kfx.taskcontract.di.model.module;

import com.jalnomex.kfx.taskcontract.modelmodule.ContractSubstanceModelModule;
import com.jalnomex.kfx.core.model.api.AddTaskContractModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractSubstanceModelModule_ProvideContractSubstanceModelFactory
    implements Factory<AddTaskContractModel> {
  private final ContractSubstanceModelModule module;

  public ContractSubstanceModelModule_ProvideContractSubstanceModelFactory(ContractSubstanceModelModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AddTaskContractModel get() {
    // Each get calls the module again without caching; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideContractSubstanceModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry for wiring code; returns a new factory holding the module.
   */
  public static Factory<AddTaskContractModel> create(ContractSubstanceModelModule module) {
    return new ContractSubstanceModelModule_ProvideContractSubstanceModelFactory(module);
  }
}
