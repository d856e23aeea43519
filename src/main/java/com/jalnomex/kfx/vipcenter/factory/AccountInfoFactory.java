/*
 * Supplies the ShareInfoApi that ReplacePasswordModelModule provides to a Dagger graph. create()
 * or the constructor binds one module, and each get() asks that module again rather than reusing
 * an earlier result.
 */
package com.jalnomex.kfx.vipcenter.factory;

import com.jalnomex.kfx.vipcenter.api.ShareInfoApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class AccountInfoFactory implements Factory<ShareInfoApi> {
  private final ReplacePasswordModelModule module;

  public AccountInfoFactory(ReplacePasswordModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ShareInfoApi get() {
    // Passes the module's value through unchanged, or throws NullPointerException with the message
    // below when the module returns null.
    return Preconditions.checkNotNull(
        module.provideReplacePasswordModel(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareInfoApi> create(ReplacePasswordModelModule module) {
    return new AccountInfoFactory(module);
  }
}
