/*
 * Supplies the Callbacks.ResultCallback held by CacheModule by calling provideCache on each get().
 */
package com.jalnomex.kfx.base.provider.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jalnomex.kfx.base.contract.Callbacks;

public final class CacheModuleFactory implements Factory<Callbacks.ResultCallback> {
  private final CacheModule module;

  public CacheModuleFactory(CacheModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Callbacks.ResultCallback get() {
    // If CacheModule was built with a null callback, this check throws a NullPointerException on
    // the first get().
    return Preconditions.checkNotNull(
        module.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Callbacks.ResultCallback> create(CacheModule module) {
    return new CacheModuleFactory(module);
  }
}
