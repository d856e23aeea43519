/*
 * Supplies a GroupStore by calling provideHotGroupListModelModel on the held GroupListModelModule
 * each time get() runs, and create() wraps the constructor.
 */
package com.jalnomex.kfx.base.di.module.model;

import com.jalnomex.kfx.core.model.api.GroupStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupListModelModuleFactory implements Factory<GroupStore> {
  private final GroupListModelModule module;

  public GroupListModelModuleFactory(GroupListModelModule module) {
    // The assert only fires when the JVM runs with assertions enabled; otherwise a null module is
    // stored and fails later, at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public GroupStore get() {
    return Preconditions.checkNotNull(
        module.provideHotGroupListModelModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupStore> create(GroupListModelModule module) {
    return new GroupListModelModuleFactory(module);
  }
}
