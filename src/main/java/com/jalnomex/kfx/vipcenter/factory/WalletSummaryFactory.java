/*
 * Lets Dagger obtain WalletSummaryApi. The factory keeps one VipCenterModelModule, and get()
 * returns that module's model or throws NullPointerException when the model is null.
 */
package com.jalnomex.kfx.vipcenter.factory;

import com.jalnomex.kfx.core.model.api.WalletSummaryApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Shares VipCenterModelModule with VipCenterCreditFactory and reads provideVipCenterModel(), the
 * module's WalletSummaryApi.
 */
public final  class WalletSummaryFactory implements Factory<WalletSummaryApi> {
  private final VipCenterModelModule module;

  public WalletSummaryFactory(VipCenterModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WalletSummaryApi get() {
    return Preconditions.checkNotNull(
        module.provideVipCenterModel(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create() and the constructor behave the same; the static form returns the interface type
   * Factory<WalletSummaryApi>.
   */
  public static Factory<WalletSummaryApi> create(VipCenterModelModule module) {
    return new WalletSummaryFactory(module);
  }
}
