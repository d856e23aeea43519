/*
 * Yields the CreditApi from VipShareAssetModelModule's provideVipShareAssetModel(). The module is
 * captured once and asked again on every get(), and checkNotNull rejects a null result.
 */
package com.jalnomex.kfx.vipcenter.factory;

import com.jalnomex.kfx.core.model.api.CreditApi;
import com.jalnomex.kfx.vipcenter.di.module.model.VipShareAssetModelModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A second source of CreditApi, backed by VipShareAssetModelModule instead of VipCenterModelModule.
 */
public final  class ShareAssetCreditFactory implements Factory<CreditApi> {
  /**
   * The field is final and set only in the constructor, so a factory stays tied to the one module
   * it was created with.
   */
  private final VipShareAssetModelModule module;

  public ShareAssetCreditFactory(VipShareAssetModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CreditApi get() {
    return Preconditions.checkNotNull(
        module.provideVipShareAssetModel(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreditApi> create(VipShareAssetModelModule module) {
    return new ShareAssetCreditFactory(module);
  }
}
