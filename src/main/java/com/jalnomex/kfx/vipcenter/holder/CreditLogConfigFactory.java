/*
 * Supplies CreditLogContract.CreditLogCallback from CreditLogModule.getConfig(), which returns the
 * configured callback or lazily instantiates one and keeps it.
 */
package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.vipcenter.component.CreditLogContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class CreditLogConfigFactory implements Factory<CreditLogContract.CreditLogCallback> {
  private final CreditLogModule module;

  public CreditLogConfigFactory(CreditLogModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CreditLogContract.CreditLogCallback get() {
    // Each get() consults the module, so a callback created there on the first call is returned
    // again on later calls.
    return Preconditions.checkNotNull(
        module.getConfig(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreditLogContract.CreditLogCallback> create(CreditLogModule module) {
    return new CreditLogConfigFactory(module);
  }
}
