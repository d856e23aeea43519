/*
 * Supplies the TransFormationListView held by a CNET5GViewModule. get() delegates to
 * providePage(), which asks the module each time and turns a null result into a
 * NullPointerException. create() is a static shortcut for the constructor.
 */
package com.jalnomex.kfx.vipcenter.component;

public final class PageProvider implements dagger.internal.Factory<CNET5GContract.TransFormationListView> {
  private final CNET5GViewModule module;

  public PageProvider(CNET5GViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CNET5GContract.TransFormationListView get() {
    return providePage();
  }

  public CNET5GContract.TransFormationListView providePage() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideTransFormationListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CNET5GContract.TransFormationListView> create(
      CNET5GViewModule module) {
    return new PageProvider(module);
  }
}
