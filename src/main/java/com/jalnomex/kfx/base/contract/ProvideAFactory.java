package com.jalnomex.kfx.base.contract;

import a.a.e_2;
import a.a.k;

public final class ProvideAFactory implements e_2<Contracts.AddGroupChatContractView> {
  private final ProvidersModule module;

  public ProvideAFactory(ProvidersModule module) {
    // The assert runs only with assertions enabled; otherwise a null module is stored and fails
    // first when provide() calls it.
    assert module != null;
    this.module = module;
  }

  @Override
  public Contracts.AddGroupChatContractView b() {
    return provide();
  }

  public Contracts.AddGroupChatContractView provide() {
    return k.a(
        module.provideAddGroupChatContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static e_2<Contracts.AddGroupChatContractView> create(ProvidersModule module) {
    return new ProvideAFactory(module);
  }
}
