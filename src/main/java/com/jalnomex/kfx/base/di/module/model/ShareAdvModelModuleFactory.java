/*
 * Supplies a ShareAdvertApi by calling ShareAdvModelModule.provideShareAdvModel on each get(); the
 * static create() builds the same factory as the constructor does.
 */
package com.jalnomex.kfx.base.di.module.model;

import com.jalnomex.kfx.core.model.api.ShareAdvertApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareAdvModelModuleFactory implements Factory<ShareAdvertApi> {
  private final ShareAdvModelModule module;

  public ShareAdvModelModuleFactory(ShareAdvModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ShareAdvertApi get() {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideShareAdvModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareAdvertApi> create(ShareAdvModelModule module) {
    return new ShareAdvModelModuleFactory(module);
  }
}
