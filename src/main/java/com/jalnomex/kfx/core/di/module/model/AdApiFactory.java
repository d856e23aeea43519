/*
 * Dagger factory that turns an AdModelModule into a provider of AdApi.
 */
package com.jalnomex.kfx.core.di.module.model;

import com.jalnomex.kfx.core.di.model.AdModelModule;
import com.jalnomex.kfx.core.model.api.AdApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AdApi from AdModelModule.getHomePageAdvertisementModel(), which builds a new repository
 * on every get().
 */
public final class AdApiFactory implements Factory<AdApi> {
  private final AdModelModule module;

  public AdApiFactory(AdModelModule module) {
    // Checked only when Java assertions are on. The module is kept for every later get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AdApi get() {
    // A null result from the module throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.getHomePageAdvertisementModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut to the constructor, so each call gives a new factory over the given module.
   */
  public static Factory<AdApi> create(AdModelModule module) {
    return new AdApiFactory(module);
  }
}
