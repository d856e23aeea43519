/*
 * Supplies the VipCenterSetUpContract.View held by SetUpHolder. The holder is bound once in the
 * constructor or create(), and get() returns its current value.
 */
package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.vipcenter.component.VipCenterSetUpContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class SetUpFactory implements Factory<VipCenterSetUpContract.View> {
  private final SetUpHolder holder;

  public SetUpFactory(SetUpHolder holder) {
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public VipCenterSetUpContract.View get() {
    // A null View throws NullPointerException here.
    return Preconditions.checkNotNull(
        holder.getValue(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object the constructor would build, typed as the Factory interface.
   */
  public static Factory<VipCenterSetUpContract.View> create(SetUpHolder holder) {
    return new SetUpFactory(holder);
  }
}
