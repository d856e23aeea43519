/*
 * Supplies a UserRequestInfoApi by delegating each get() to
 * MyReferrerActivityModelModule.provideMyReferrerActivityModel; whether callers see one shared
 * instance depends only on what that module method returns.
 */
package com.jalnomex.kfx.base.di.module.model;

import com.jalnomex.kfx.core.model.api.UserRequestInfoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyReferrerActivityModelModuleFactory implements Factory<UserRequestInfoApi> {
  private final MyReferrerActivityModelModule module;

  public MyReferrerActivityModelModuleFactory(MyReferrerActivityModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserRequestInfoApi get() {
    // A null from the module is turned into a NullPointerException here, so consumers never
    // receive null.
    return Preconditions.checkNotNull(
        module.provideMyReferrerActivityModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRequestInfoApi> create(MyReferrerActivityModelModule module) {
    return new MyReferrerActivityModelModuleFactory(module);
  }
}
