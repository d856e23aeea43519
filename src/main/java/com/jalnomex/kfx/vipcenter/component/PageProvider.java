package com.jalnomex.kfx.vipcenter.component;

/**
 * Hands out the transformation list view from the given module. Nothing is cached, so every
 * request asks the module again.
 */
public final class PageProvider implements a.a.e_2<CNET5GContract.TransFormationListView> {
  private final CNET5GViewModule module;

  public PageProvider(CNET5GViewModule module) {
    // This check runs only when Java assertions are enabled. Otherwise a null module fails on
    // first use.
    assert module != null;
    this.module = module;
  }

  @Override
  public CNET5GContract.TransFormationListView b() {
    return providePage();
  }

  public CNET5GContract.TransFormationListView providePage() {
    return a.a.k.a(
        module.provideTransFormationListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory that returns the provider under its interface type.
   */
  public static a.a.e_2<CNET5GContract.TransFormationListView> create(
      CNET5GViewModule module) {
    return new PageProvider(module);
  }
}
