/*
 * Supplies an InviteFriendModel from InviteFriendModelModule.provideRequestFriendActivityModel,
 * calling the module afresh on every get() rather than caching the result; create() is a static
 * shortcut for construction.
 */
package com.jalnomex.kfx.base.di.module.model;

import com.jalnomex.kfx.core.model.api.InviteFriendModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InviteFriendModelModuleFactory implements Factory<InviteFriendModel> {
  private final InviteFriendModelModule module;

  public InviteFriendModelModuleFactory(InviteFriendModelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InviteFriendModel get() {
    // A null result is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideRequestFriendActivityModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviteFriendModel> create(InviteFriendModelModule module) {
    return new InviteFriendModelModuleFactory(module);
  }
}
