/*
 * Dagger factory that hands out the AssetOverviewApi built by
 * ContractPropertyModelModule.provideContractPropertyActivityModel.
 */
package com.jalnomex.kfx.taskcontract.di.model.module;

import com.jalnomex.kfx.taskcontract.modelmodule.ContractPropertyModelModule;
import com.jalnomex.kfx.core.model.api.AssetOverviewApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractPropertyModelModule_ProvideContractPropertyActivityModelFactory
    implements Factory<AssetOverviewApi> {
  private final ContractPropertyModelModule module;

  public ContractPropertyModelModule_ProvideContractPropertyActivityModelFactory(ContractPropertyModelModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AssetOverviewApi get() {
    // Calls the module on every get, with no caching; a null result throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.provideContractPropertyActivityModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory holding the given module.
   */
  public static Factory<AssetOverviewApi> create(ContractPropertyModelModule module) {
    return new ContractPropertyModelModule_ProvideContractPropertyActivityModelFactory(module);
  }
}
