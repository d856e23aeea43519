/*
 * Provides CreditLogContract.ShareCallback by calling getCache() on a CreditLogModule. getCache()
 * fills the module's cache field on first use, so once that field is non-null, repeated get()
 * calls on one module receive the same callback.
 */
package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.vipcenter.component.CreditLogContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class CreditLogCacheFactory implements Factory<CreditLogContract.ShareCallback> {
  private final CreditLogModule module;

  public CreditLogCacheFactory(CreditLogModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CreditLogContract.ShareCallback get() {
    // A null from getCache() raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getCache(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreditLogContract.ShareCallback> create(CreditLogModule module) {
    return new CreditLogCacheFactory(module);
  }
}
