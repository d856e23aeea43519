/*
 * Dagger factory that hands out the AssetOverviewApi built by
 * OutContractPropertyModelModule.provideOutContractPropertyModel.
 */
package com.jalnomex.kfx.taskcontract.di.model.module;

import com.jalnomex.kfx.taskcontract.modelmodule.OutContractPropertyModelModule;
import com.jalnomex.kfx.core.model.api.AssetOverviewApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutContractPropertyModelModule_ProvideOutContractPropertyModelFactory
    implements Factory<AssetOverviewApi> {
  private final OutContractPropertyModelModule module;

  public OutContractPropertyModelModule_ProvideOutContractPropertyModelFactory(OutContractPropertyModelModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AssetOverviewApi get() {
    // Each get calls the module again without caching; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideOutContractPropertyModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry for wiring code; returns a new factory holding the module.
   */
  public static Factory<AssetOverviewApi> create(OutContractPropertyModelModule module) {
    return new OutContractPropertyModelModule_ProvideOutContractPropertyModelFactory(module);
  }
}
