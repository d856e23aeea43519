package com.jalnomex.kfx.base.contract;

import a.a.e_2;
import a.a.k;

/**
 * create() is equivalent to the constructor; b() only delegates to provide(), so both return the
 * module's current ServiceC.
 */
public final class ProvideCFactory implements e_2<Contracts.ServiceC> {
  private final ProvidersModule module;

  public ProvideCFactory(ProvidersModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Contracts.ServiceC b() {
    return provide();
  }

  public Contracts.ServiceC provide() {
    return k.a(
        module.provideServiceC(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static e_2<Contracts.ServiceC> create(ProvidersModule module) {
    return new ProvideCFactory(module);
  }
}
