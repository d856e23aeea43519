package com.jalnomex.kfx.core.model.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ActivityModel through ActivityApiModule.getModel(). A null result fails at get() with
 * the message below.
 */
public final class WalletApiFactory implements Factory<ActivityModel> {
  private final ActivityApiModule module;

  public WalletApiFactory(ActivityApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityModel get() {
    return Preconditions.checkNotNull(
        module.getModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityModel> create(ActivityApiModule module) {
    return new WalletApiFactory(module);
  }
}
