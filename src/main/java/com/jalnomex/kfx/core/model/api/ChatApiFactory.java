/*
 * Supplies PaymentApi from PaymentApiModule.providePaymentApi as a Dagger Factory, calling the
 * module on each get().
 */
package com.jalnomex.kfx.core.model.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatApiFactory implements Factory<PaymentApi> {
  private final PaymentApiModule module;

  public ChatApiFactory(PaymentApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PaymentApi get() {
    // A null PaymentApi throws NullPointerException here, so injection never receives null.
    return Preconditions.checkNotNull(
        module.providePaymentApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentApi> create(PaymentApiModule module) {
    return new ChatApiFactory(module);
  }
}
