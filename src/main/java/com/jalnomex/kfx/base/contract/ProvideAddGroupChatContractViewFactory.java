/*
 * Keeps one HomepageViewModule and answers each get() by asking it for the theme-activity view.
 * create() only wraps the constructor, and a null from the module fails inside get() before it can
 * reach the class being injected.
 */
package com.jalnomex.kfx.base.contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the theme-activity view of the home page from HomepageViewModule.provideThemeActivityView(), anew on every get().
 */
public final class ProvideAddGroupChatContractViewFactory implements Factory<HomePageV2Contract.ThemeActivityView> {
  private final HomepageViewModule module;

  public ProvideAddGroupChatContractViewFactory(HomepageViewModule module) {
    // The assert checks only when Java assertions are enabled; otherwise a null module is kept and
    // fails with NullPointerException at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public HomePageV2Contract.ThemeActivityView get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideThemeActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePageV2Contract.ThemeActivityView> create(HomepageViewModule module) {
    return new ProvideAddGroupChatContractViewFactory(module);
  }
}
