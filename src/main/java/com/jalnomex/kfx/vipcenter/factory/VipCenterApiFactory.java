/*
 * Provides VipCenterV2Model to Dagger consumers. create() wraps one module, and get() forwards to
 * it each time, throwing NullPointerException if the module returns null.
 */
package com.jalnomex.kfx.vipcenter.factory;

import com.jalnomex.kfx.core.model.api.VipCenterV2Model;
import com.jalnomex.kfx.vipcenter.di.module.model.VipCenterV2ModelModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Uses VipCenterV2ModelModule and provideVipCenterV2ContractModel(), not VipCenterModelModule.
 */
public final  class VipCenterApiFactory implements Factory<VipCenterV2Model> {
  private final VipCenterV2ModelModule module;

  public VipCenterApiFactory(VipCenterV2ModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VipCenterV2Model get() {
    // No value is cached in the factory, so two get() calls return two separate models unless
    // provideVipCenterV2ContractModel() itself reuses one.
    return Preconditions.checkNotNull(
        module.provideVipCenterV2ContractModel(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VipCenterV2Model> create(VipCenterV2ModelModule module) {
    return new VipCenterApiFactory(module);
  }
}
