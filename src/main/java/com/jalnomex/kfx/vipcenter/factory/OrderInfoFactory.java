/*
 * Supplies KuaiJunApi by calling provideVipAdequateMoneyModel() once per get() on the
 * VipAdequateMoneyModelModule given at construction.
 */
package com.jalnomex.kfx.vipcenter.factory;

import com.jalnomex.kfx.vipcenter.api.KuaiJunApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class OrderInfoFactory implements Factory<KuaiJunApi> {
  private final VipAdequateMoneyModelModule module;

  public OrderInfoFactory(VipAdequateMoneyModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public KuaiJunApi get() {
    // checkNotNull turns a null model into a NullPointerException here, so a null never reaches
    // the code that injects KuaiJunApi.
    return Preconditions.checkNotNull(
        module.provideVipAdequateMoneyModel(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KuaiJunApi> create(VipAdequateMoneyModelModule module) {
    return new OrderInfoFactory(module);
  }
}
