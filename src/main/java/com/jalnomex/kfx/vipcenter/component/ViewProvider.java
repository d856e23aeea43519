/*
 * Supplies the PostView held by a CNET5GViewModule. get() delegates to provideView(), which
 * queries the module each call and throws a NullPointerException when it returns null. create()
 * simply wraps the constructor.
 */
package com.jalnomex.kfx.vipcenter.component;

public final class ViewProvider implements dagger.internal.Factory<CNET5GContract.PostView> {
  private final CNET5GViewModule module;

  public ViewProvider(CNET5GViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CNET5GContract.PostView get() {
    return provideView();
  }

  public CNET5GContract.PostView provideView() {
    return dagger.internal.Preconditions.checkNotNull(
        module.providePostView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CNET5GContract.PostView> create(CNET5GViewModule module) {
    return new ViewProvider(module);
  }
}
