/*
 * Supplies a SystemMessageApi by delegating every get() to
 * SystemMessageModelModule.provideSystemMessageModel and rejecting a null result; create() simply
 * calls the constructor.
 */
package com.jalnomex.kfx.base.di.module.model;

import com.jalnomex.kfx.core.model.api.SystemMessageApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SystemMessageModelModuleFactory implements Factory<SystemMessageApi> {
  private final SystemMessageModelModule module;

  public SystemMessageModelModuleFactory(SystemMessageModelModule module) {
    // This check runs only with assertions enabled; without them a null module is stored and
    // breaks on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SystemMessageApi get() {
    return Preconditions.checkNotNull(
        module.provideSystemMessageModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SystemMessageApi> create(SystemMessageModelModule module) {
    return new SystemMessageModelModuleFactory(module);
  }
}
