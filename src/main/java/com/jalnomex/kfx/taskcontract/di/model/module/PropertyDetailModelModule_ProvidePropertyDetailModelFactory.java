/*
 * Dagger factory that hands out the AssetOverviewApi built by
 * PropertyDetailModelModule.providePropertyDetailModel.
 */
package com.jalnomex.kfx.taskcontract.di.model.module;

import com.jalnomex.kfx.taskcontract.modelmodule.PropertyDetailModelModule;
import com.jalnomex.kfx.core.model.api.AssetOverviewApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PropertyDetailModelModule_ProvidePropertyDetailModelFactory
    implements Factory<AssetOverviewApi> {
  private final PropertyDetailModelModule module;

  public PropertyDetailModelModule_ProvidePropertyDetailModelFactory(PropertyDetailModelModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AssetOverviewApi get() {
    // Each get calls the module again without caching; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.providePropertyDetailModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory holding the module.
   */
  public static Factory<AssetOverviewApi> create(PropertyDetailModelModule module) {
    return new PropertyDetailModelModule_ProvidePropertyDetailModelFactory(module);
  }
}
