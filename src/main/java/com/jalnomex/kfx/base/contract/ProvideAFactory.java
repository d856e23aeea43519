/*
 * Dagger Factory that supplies Contracts.AddGroupChatContractView from ProvidersModule. get(),
 * provide() and create() all end in module.provideAddGroupChatContractView(), which is called
 * again on each request.
 */
package com.jalnomex.kfx.base.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAFactory implements Factory<Contracts.AddGroupChatContractView> {
  private final ProvidersModule module;

  public ProvideAFactory(ProvidersModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Contracts.AddGroupChatContractView get() {
    return provide();
  }

  public Contracts.AddGroupChatContractView provide() {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive a null view.
    return Preconditions.checkNotNull(
        module.provideAddGroupChatContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Contracts.AddGroupChatContractView> create(ProvidersModule module) {
    return new ProvideAFactory(module);
  }
}
