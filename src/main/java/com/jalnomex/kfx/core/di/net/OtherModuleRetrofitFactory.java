/*
 * Wraps RxGsonNetModule.provideRetrofit as a Dagger Factory, calling the module on every get() and
 * rejecting a null result.
 */
package com.jalnomex.kfx.core.di.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class OtherModuleRetrofitFactory implements Factory<Retrofit> {
  private final RxGsonNetModule module;

  public OtherModuleRetrofitFactory(RxGsonNetModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // Preconditions.checkNotNull throws NullPointerException with this message instead of letting
    // null be injected.
    return Preconditions.checkNotNull(
        module.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(RxGsonNetModule module) {
    return new OtherModuleRetrofitFactory(module);
  }
}
