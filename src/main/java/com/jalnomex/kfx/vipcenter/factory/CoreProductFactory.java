/*
 * Provides LinkApi from SmsVerificationCodeModelModule through Dagger's Factory interface, so the
 * graph can request it as often as it needs through get().
 */
package com.jalnomex.kfx.vipcenter.factory;

import com.jalnomex.kfx.core.model.api.LinkApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class CoreProductFactory implements Factory<LinkApi> {
  private final SmsVerificationCodeModelModule module;

  public CoreProductFactory(SmsVerificationCodeModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LinkApi get() {
    // A null result from provideSmsVerificationCodeModel() becomes a NullPointerException carrying
    // this message; any other value is returned as is.
    return Preconditions.checkNotNull(
        module.provideSmsVerificationCodeModel(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinkApi> create(SmsVerificationCodeModelModule module) {
    return new CoreProductFactory(module);
  }
}
