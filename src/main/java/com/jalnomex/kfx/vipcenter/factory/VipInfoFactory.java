/*
 * Turns ReplaceTxPasswordModelModule's provideReplaceTxPasswordModel() into a Factory of
 * OrderStatusApi and calls it anew on each get().
 */
package com.jalnomex.kfx.vipcenter.factory;

import com.jalnomex.kfx.vipcenter.api.OrderStatusApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class VipInfoFactory implements Factory<OrderStatusApi> {
  private final ReplaceTxPasswordModelModule module;

  public VipInfoFactory(ReplaceTxPasswordModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrderStatusApi get() {
    // If the module yields null, this throws NullPointerException with the message below instead
    // of returning.
    return Preconditions.checkNotNull(
        module.provideReplaceTxPasswordModel(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderStatusApi> create(ReplaceTxPasswordModelModule module) {
    return new VipInfoFactory(module);
  }
}
