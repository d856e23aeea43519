/*
 * Hands out the RequestInfoPageApi built by AlreadyRequestFriendFragmentModelModule. The module is
 * fixed at construction and get() caches nothing, so each call runs
 * provideAlreadyRequestFriendFragmentModel() anew.
 */
package com.jalnomex.kfx.vipcenter.factory;

import com.jalnomex.kfx.core.model.api.RequestInfoPageApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class CoreHandleFactory implements Factory<RequestInfoPageApi> {
  private final AlreadyRequestFriendFragmentModelModule module;

  public CoreHandleFactory(AlreadyRequestFriendFragmentModelModule module) {
    // Java checks this assert only when assertions are enabled; otherwise a null module is stored
    // and shows up as a NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RequestInfoPageApi get() {
    return Preconditions.checkNotNull(
        module.provideAlreadyRequestFriendFragmentModel(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestInfoPageApi> create(AlreadyRequestFriendFragmentModelModule module) {
    return new CoreHandleFactory(module);
  }
}
