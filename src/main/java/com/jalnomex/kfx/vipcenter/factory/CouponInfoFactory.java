/*
 * Exposes the VipSwollenApi from VipCenterSwollenModelModule as a Factory and delegates each get()
 * to provideVipCenterSwollenListFragmentModel().
 */
package com.jalnomex.kfx.vipcenter.factory;

import com.jalnomex.kfx.vipcenter.api.VipSwollenApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class CouponInfoFactory implements Factory<VipSwollenApi> {
  private final VipCenterSwollenModelModule module;

  public CouponInfoFactory(VipCenterSwollenModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VipSwollenApi get() {
    // Nothing here stores the result, so whether callers share one VipSwollenApi or get fresh ones
    // depends on the module method.
    return Preconditions.checkNotNull(
        module.provideVipCenterSwollenListFragmentModel(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VipSwollenApi> create(VipCenterSwollenModelModule module) {
    return new CouponInfoFactory(module);
  }
}
