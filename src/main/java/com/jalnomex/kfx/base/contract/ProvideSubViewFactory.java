/*
 * Keeps one HomepageViewModule and answers each get() by asking it for the like view. create()
 * only wraps the constructor, and a null from the module stops inside get().
 */
package com.jalnomex.kfx.base.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the like view of the home page from HomepageViewModule.provideLikeView(), anew on every get().
 */
public final class ProvideSubViewFactory implements Factory<HomePageV2Contract.LikeView> {
  private final HomepageViewModule module;

  public ProvideSubViewFactory(HomepageViewModule module) {
    // Checked only when Java assertions are enabled; otherwise a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public HomePageV2Contract.LikeView get() {
    return Preconditions.checkNotNull(module.provideLikeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePageV2Contract.LikeView> create(HomepageViewModule module) {
    return new ProvideSubViewFactory(module);
  }
}
