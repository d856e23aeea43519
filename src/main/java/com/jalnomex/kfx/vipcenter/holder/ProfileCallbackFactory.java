/*
 * Provides ProfileCallback from a ProfileCallbackHolder and delegates each get() to the holder.
 */
package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.vipcenter.component.ProfileContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class ProfileCallbackFactory implements Factory<ProfileContract.ProfileCallback> {
  private final ProfileCallbackHolder holder;

  public ProfileCallbackFactory(ProfileCallbackHolder holder) {
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public ProfileContract.ProfileCallback get() {
    // The holder's field is neither final nor private, so this returns whatever value the holder
    // has at call time, and throws NullPointerException if that value is null.
    return Preconditions.checkNotNull(
        holder.getValue(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract.ProfileCallback> create(ProfileCallbackHolder holder) {
    return new ProfileCallbackFactory(holder);
  }
}
