package com.jalnomex.kfx.base.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * create() is equivalent to the constructor; get() only delegates to provide(), so both return the
 * module's current ServiceC.
 */
public final class ProvideCFactory implements Factory<Contracts.ServiceC> {
  private final ProvidersModule module;

  public ProvideCFactory(ProvidersModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Contracts.ServiceC get() {
    return provide();
  }

  public Contracts.ServiceC provide() {
    return Preconditions.checkNotNull(
        module.provideServiceC(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Contracts.ServiceC> create(ProvidersModule module) {
    return new ProvideCFactory(module);
  }
}
