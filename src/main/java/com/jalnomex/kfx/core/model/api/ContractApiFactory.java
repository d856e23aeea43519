/*
 * Dagger Factory bridging a PersonInfoModel instance to SomethingNewModel consumers; get() calls
 * the module every time, so the factory itself caches nothing.
 */
package com.jalnomex.kfx.core.model.api;

import com.jalnomex.kfx.core.model.event.SomethingNewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SomethingNewModel from PersonInfoModel.providePersonInfoModel(). A null result fails at
 * get() instead of being injected.
 */
public final class ContractApiFactory implements Factory<SomethingNewModel> {
  /**
   * Held for the factory's lifetime; create is a shorthand for the constructor.
   */
  private final PersonInfoModel module;

  public ContractApiFactory(PersonInfoModel module) {
    // A null module passes when assertions are off and fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SomethingNewModel get() {
    return Preconditions.checkNotNull(
        module.providePersonInfoModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SomethingNewModel> create(PersonInfoModel module) {
    return new ContractApiFactory(module);
  }
}
