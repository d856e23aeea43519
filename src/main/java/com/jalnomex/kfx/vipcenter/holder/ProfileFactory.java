/*
 * The provided type is RequestListContract.ListCallback, which each get() reads from ProfileHolder
 * through holder.getValue().
 */
package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.vipcenter.component.RequestListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class ProfileFactory implements Factory<RequestListContract.ListCallback> {
  private final ProfileHolder holder;

  public ProfileFactory(ProfileHolder holder) {
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public RequestListContract.ListCallback get() {
    // A holder built with null makes this throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        holder.getValue(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestListContract.ListCallback> create(ProfileHolder holder) {
    return new ProfileFactory(holder);
  }
}
