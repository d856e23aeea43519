/*
 * Hands out the VipInfoHelper.VipCenterDetailViewModule kept in a VipCenterDetailHolder. One
 * factory is bound to one holder, and each get() returns that holder's current value.
 */
package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.vipcenter.component.VipInfoHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class VipCenterDetailFactory implements Factory<VipInfoHelper.VipCenterDetailViewModule> {
  private final VipCenterDetailHolder holder;

  public VipCenterDetailFactory(VipCenterDetailHolder holder) {
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public VipInfoHelper.VipCenterDetailViewModule get() {
    // Rejects a null value with NullPointerException, so a null stored in the holder is caught at
    // injection time.
    return Preconditions.checkNotNull(
        holder.getValue(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VipInfoHelper.VipCenterDetailViewModule> create(VipCenterDetailHolder holder) {
    return new VipCenterDetailFactory(holder);
  }
}
