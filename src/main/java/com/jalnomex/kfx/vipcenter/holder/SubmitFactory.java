/*
 * Provides SubmitContract.SubmitCallback by forwarding each get() to SubmitHolder.getValue(), and
 * fails with NullPointerException when the holder's value is null.
 */
package com.jalnomex.kfx.vipcenter.holder;

import com.jalnomex.kfx.vipcenter.component.SubmitContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final  class SubmitFactory implements Factory<SubmitContract.SubmitCallback> {
  private final SubmitHolder holder;

  public SubmitFactory(SubmitHolder holder) {
    // This is checked only when assertions are enabled; otherwise a null holder surfaces when
    // get() calls getValue().
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public SubmitContract.SubmitCallback get() {
    return Preconditions.checkNotNull(
        holder.getValue(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubmitContract.SubmitCallback> create(SubmitHolder holder) {
    return new SubmitFactory(holder);
  }
}
