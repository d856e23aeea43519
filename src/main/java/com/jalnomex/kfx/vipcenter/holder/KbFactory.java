/*
 * Supplies the KbCallback stored in a KbHolder and rereads holder.getValue() on every get().
 */
package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.vipcenter.component.KbContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class KbFactory implements Factory<KbContract.KbCallback> {
  private final KbHolder holder;

  public KbFactory(KbHolder holder) {
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public KbContract.KbCallback get() {
    // The holder accepts null, but this check throws NullPointerException, so a missing callback
    // fails when it is first injected rather than at construction.
    return Preconditions.checkNotNull(
        holder.getValue(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KbContract.KbCallback> create(KbHolder holder) {
    return new KbFactory(holder);
  }
}
