/*
 * Dagger factory that hands out the UnlockedTaskApi built by
 * UnLockCardModelModule.provideUnLockCardModel.
 */
package com.jalnomex.kfx.taskcontract.di.model.module;

import com.jalnomex.kfx.taskcontract.modelmodule.UnLockCardModelModule;
import com.jalnomex.kfx.core.model.api.UnlockedTaskApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnLockCardModelModule_ProvideUnLockCardModelFactory implements Factory<UnlockedTaskApi> {
  private final UnLockCardModelModule module;

  public UnLockCardModelModule_ProvideUnLockCardModelFactory(UnLockCardModelModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public UnlockedTaskApi get() {
    // Each get calls the module again with no caching; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideUnLockCardModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory holding the module.
   */
  public static Factory<UnlockedTaskApi> create(UnLockCardModelModule module) {
    return new UnLockCardModelModule_ProvideUnLockCardModelFactory(module);
  }
}
