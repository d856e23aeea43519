/*
 * Keeps one HomepageViewModule and answers each get() by asking it for the feed view. create()
 * only wraps the constructor, and a null from the module stops inside get().
 */
package com.jalnomex.kfx.base.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the feed view of the home page from HomepageViewModule.provideHomepageView(), anew on every get().
 */
public final class ProvideMainViewFactory implements Factory<HomePageV2Contract.View> {
  private final HomepageViewModule module;

  public ProvideMainViewFactory(HomepageViewModule module) {
    // Checked only when Java assertions are enabled; otherwise a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public HomePageV2Contract.View get() {
    return Preconditions.checkNotNull(module.provideHomepageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePageV2Contract.View> create(HomepageViewModule module) {
    return new ProvideMainViewFactory(module);
  }
}
