/*
 * Supplies a DynamicMessageStore by asking DynamicMessageModelModule for one on every get() call,
 * and keeps no instance of its own; create() is a static shortcut for the constructor.
 */
package com.jalnomex.kfx.base.di.module.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicMessageModelModuleFactory implements Factory<com.jalnomex.kfx.core.model.api.DynamicMessageStore> {
  private final DynamicMessageModelModule module;

  public DynamicMessageModelModuleFactory(DynamicMessageModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public com.jalnomex.kfx.core.model.api.DynamicMessageStore get() {
    // If the module returns null, this throws a NullPointerException with the given message, so no
    // consumer ever receives a null dependency.
    return Preconditions.checkNotNull(
        module.provideDynamicMessageModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.jalnomex.kfx.core.model.api.DynamicMessageStore> create(DynamicMessageModelModule module) {
    return new DynamicMessageModelModuleFactory(module);
  }
}
