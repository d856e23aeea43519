/*
 * Gives Dagger the CreditApi held by VipCenterModelModule, forwarding each get() to the module and
 * rejecting a null result.
 */
package com.jalnomex.kfx.vipcenter.factory;

import com.jalnomex.kfx.core.model.api.CreditApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CreditApi from VipCenterModelModule; ShareAssetCreditFactory supplies the same type
 * from VipShareAssetModelModule.
 */
public final  class VipCenterCreditFactory implements Factory<CreditApi> {
  private final VipCenterModelModule module;

  public VipCenterCreditFactory(VipCenterModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CreditApi get() {
    // The CreditApi comes from provideShareAssetModel(), while WalletSummaryFactory reads
    // provideVipCenterModel() from the same module type.
    return Preconditions.checkNotNull(
        module.provideShareAssetModel(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreditApi> create(VipCenterModelModule module) {
    return new VipCenterCreditFactory(module);
  }
}
