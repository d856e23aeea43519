/*
 * Provides VipCenterContract.VipCenterView from VipCenterViewHolder, forwarding every get() to the
 * holder and throwing NullPointerException if the holder has no view.
 */
package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.vipcenter.component.VipCenterContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class VipCenterViewFactory implements Factory<VipCenterContract.VipCenterView> {
  /**
   * The constructor fixes this final reference, but the value behind it can still change, because
   * the holder's field is not final.
   */
  private final VipCenterViewHolder holder;

  public VipCenterViewFactory(VipCenterViewHolder holder) {
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public VipCenterContract.VipCenterView get() {
    return Preconditions.checkNotNull(
        holder.getValue(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VipCenterContract.VipCenterView> create(VipCenterViewHolder holder) {
    return new VipCenterViewFactory(holder);
  }
}
