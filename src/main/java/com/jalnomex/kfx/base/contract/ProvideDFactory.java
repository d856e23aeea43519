package com.jalnomex.kfx.base.contract;

import a.a.e_2;
import a.a.k;

/**
 * Holds no ServiceD itself; every provide() or b() call asks ProvidersModule.provideServiceD()
 * again, so any sharing depends on the module.
 */
public final class ProvideDFactory implements e_2<Contracts.ServiceD> {
  private final ProvidersModule module;

  public ProvideDFactory(ProvidersModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Contracts.ServiceD b() {
    return provide();
  }

  public Contracts.ServiceD provide() {
    return k.a(
        module.provideServiceD(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static e_2<Contracts.ServiceD> create(ProvidersModule module) {
    return new ProvideDFactory(module);
  }
}
