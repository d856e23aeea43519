/*
 * Exposes ScalarsNetworkModule.provideRetrofit as a Dagger Factory; each get() builds a new
 * Retrofit and client through the module.
 */
package com.jalnomex.kfx.core.di.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ScalarsRetrofitFactory implements Factory<Retrofit> {
  private final ScalarsNetworkModule module;

  public ScalarsRetrofitFactory(ScalarsNetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Retrofit get() {
    // A null from the module fails here with NullPointerException rather than reaching an
    // injection site.
    return Preconditions.checkNotNull(
        module.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(ScalarsNetworkModule module) {
    return new ScalarsRetrofitFactory(module);
  }
}
