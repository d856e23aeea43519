/*
 * Dagger factory for the ReadItemView from a CommentDetailViewModule. Each get() calls
 * provideReadListView() again and rejects a null result with NullPointerException.
 */
package com.jalnomex.kfx.community.contract;

public final class CommentDetailViewModule_GetReadListViewFactory implements dagger.internal.Factory {
  private final CommentDetailViewModule module;

  public CommentDetailViewModule_GetReadListViewFactory(CommentDetailViewModule module) {
    // The assert runs only when the JVM has assertions enabled. Otherwise a null module is
    // accepted here and fails with NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  public CommentDetailContract.ReadItemView get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideReadListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CommentDetailContract.ReadItemView> create(CommentDetailViewModule module) {
    return new CommentDetailViewModule_GetReadListViewFactory(module);
  }
}
