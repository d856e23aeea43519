/*
 * Dagger factory that hands out the AssetOverviewApi built by
 * InContractPropertyModelModule.provideInContractPropertyModel.
 */
package com.jalnomex.kfx.taskcontract.di.model.module;

import com.jalnomex.kfx.taskcontract.modelmodule.InContractPropertyModelModule;
import com.jalnomex.kfx.core.model.api.AssetOverviewApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InContractPropertyModelModule_ProvideInContractPropertyModelFactory
    implements Factory<AssetOverviewApi> {
  private final InContractPropertyModelModule module;

  public InContractPropertyModelModule_ProvideInContractPropertyModelFactory(InContractPropertyModelModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AssetOverviewApi get() {
    // Each get calls the module again without caching; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideInContractPropertyModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry for wiring code; returns a new factory holding the module.
   */
  public static Factory<AssetOverviewApi> create(InContractPropertyModelModule module) {
    return new InContractPropertyModelModule_ProvideInContractPropertyModelFactory(module);
  }
}
