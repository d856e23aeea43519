package com.jalnomex.kfx.vipcenter.factory;

import com.jalnomex.kfx.core.model.api.VipCenterV2Model;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Uses VipCenterModelModule2 and provideVipCenterV2Model(), not VipCenterModelModule.
 */
public final  class VipCenterApiFactory implements Factory<VipCenterV2Model> {
  private final VipCenterModelModule2 module;

  public VipCenterApiFactory(VipCenterModelModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VipCenterV2Model get() {
    // This runs on every get(); a null result throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideVipCenterV2Model(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VipCenterV2Model> create(VipCenterModelModule2 module) {
    return new VipCenterApiFactory(module);
  }
}
