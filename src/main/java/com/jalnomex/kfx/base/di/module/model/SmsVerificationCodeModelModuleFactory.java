/*
 * Supplies a LinkApi by asking SmsVerificationCodeModelModule.provideSmsVerificationCodeModel for
 * it on every get(), so each call reaches the module again.
 */
package com.jalnomex.kfx.base.di.module.model;

import com.jalnomex.kfx.core.model.api.LinkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmsVerificationCodeModelModuleFactory implements Factory<LinkApi> {
  private final SmsVerificationCodeModelModule module;

  public SmsVerificationCodeModelModuleFactory(SmsVerificationCodeModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LinkApi get() {
    // The non-null check makes a null LinkApi fail here instead of later inside a consumer.
    return Preconditions.checkNotNull(
        module.provideSmsVerificationCodeModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinkApi> create(SmsVerificationCodeModelModule module) {
    return new SmsVerificationCodeModelModuleFactory(module);
  }
}
