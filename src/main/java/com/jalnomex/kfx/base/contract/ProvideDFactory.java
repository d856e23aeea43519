package com.jalnomex.kfx.base.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no ServiceD itself; every provide() or get() call asks ProvidersModule.provideServiceD()
 * again, so any sharing depends on the module.
 */
public final class ProvideDFactory implements Factory<Contracts.ServiceD> {
  private final ProvidersModule module;

  public ProvideDFactory(ProvidersModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Contracts.ServiceD get() {
    return provide();
  }

  public Contracts.ServiceD provide() {
    return Preconditions.checkNotNull(
        module.provideServiceD(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Contracts.ServiceD> create(ProvidersModule module) {
    return new ProvideDFactory(module);
  }
}
