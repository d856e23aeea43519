package com.jalnomex.kfx.vipcenter.factory;

import com.jalnomex.kfx.core.model.api.VipCenterApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Uses VipCenterModelModule2 and provideVipCenterV2Model(), not VipCenterModelModule.
 */
public final  class VipCenterApiFactory implements Factory<VipCenterApi> {
  private final VipCenterModelModule2 module;

  public VipCenterApiFactory(VipCenterModelModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VipCenterApi get() {
    // This runs on every get(); a null result throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideVipCenterV2Model(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VipCenterApi> create(VipCenterModelModule2 module) {
    return new VipCenterApiFactory(module);
  }
}
