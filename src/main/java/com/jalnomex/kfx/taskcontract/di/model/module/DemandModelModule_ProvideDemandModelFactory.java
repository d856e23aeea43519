/*
 * Dagger factory that hands out the DemandModel built by DemandModelModule.provideDemandModel.
 */
package com.jalnomex.kfx.taskcontract.di.model.module;

import com.jalnomex.kfx.taskcontract.modelmodule.DemandModelModule;
import com.jalnomex.kfx.core.model.api.DemandModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DemandModelModule_ProvideDemandModelFactory implements Factory<DemandModel> {
  private final DemandModelModule module;

  public DemandModelModule_ProvideDemandModelFactory(DemandModelModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public DemandModel get() {
    // Each get calls the module again with no caching; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideDemandModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory holding the module.
   */
  public static Factory<DemandModel> create(DemandModelModule module) {
    return new DemandModelModule_ProvideDemandModelFactory(module);
  }
}
