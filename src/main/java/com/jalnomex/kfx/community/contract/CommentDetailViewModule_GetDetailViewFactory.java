package com.jalnomex.kfx.community.contract;

/**
 * Hands out the detail view from the given module. Every get() calls provideDeatailView() again, so any
 * reuse of one view is up to the module.
 */
public final class CommentDetailViewModule_GetDetailViewFactory implements dagger.internal.Factory {
  private final CommentDetailViewModule module;

  public CommentDetailViewModule_GetDetailViewFactory(CommentDetailViewModule module) {
    // Checked only when assertions are enabled. Otherwise a null module fails later, inside get(),
    // with a NullPointerException.
    assert module != null;
    this.module = module;
  }

  public CommentDetailContract.DetailView get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideDeatailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CommentDetailContract.DetailView> create(CommentDetailViewModule module) {
    return new CommentDetailViewModule_GetDetailViewFactory(module);
  }
}
