package com.jalnomex.kfx.core.model.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ContractModel from PersonInfoModel.providePersonInfoModel(). A null result fails at
 * get() instead of being injected.
 */
public final class ContractApiFactory implements Factory<ContractModel> {
  private final PersonInfoModel module;

  public ContractApiFactory(PersonInfoModel module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ContractModel get() {
    return Preconditions.checkNotNull(
        module.providePersonInfoModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContractModel> create(PersonInfoModel module) {
    return new ContractApiFactory(module);
  }
}
