/*
 * Dagger factory that hands out the CreditApi built by
 * ContractPropertyModelModule.provideShareAssetModel.
 */
package com.jalnomex.kfx.taskcontract.di.model.module;

import com.jalnomex.kfx.taskcontract.modelmodule.ContractPropertyModelModule;
import com.jalnomex.kfx.core.model.api.CreditApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContractPropertyModelModule_ProvideShareAssetModelFactory implements Factory<CreditApi> {
  private final ContractPropertyModelModule module;

  public ContractPropertyModelModule_ProvideShareAssetModelFactory(ContractPropertyModelModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public CreditApi get() {
    // Calls the module on every get with no caching; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideShareAssetModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory holding the given module.
   */
  public static Factory<CreditApi> create(ContractPropertyModelModule module) {
    return new ContractPropertyModelModule_ProvideShareAssetModelFactory(module);
  }
}
