package com.jalnomex.kfx.vipcenter.component;

/**
 * Hands out the post view from the given module. Nothing is cached, so every request asks the
 * module again.
 */
public final class ViewProvider implements a.a.e_2<CNET5GContract.PostView> {
  private final CNET5GViewModule module;

  public ViewProvider(CNET5GViewModule module) {
    // This check runs only when Java assertions are enabled. Otherwise a null module fails on
    // first use.
    assert module != null;
    this.module = module;
  }

  @Override
  public CNET5GContract.PostView b() {
    return provideView();
  }

  public CNET5GContract.PostView provideView() {
    return a.a.k.a(
        module.providePostView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.e_2<CNET5GContract.PostView> create(CNET5GViewModule module) {
    return new ViewProvider(module);
  }
}
