/*
 * Dagger factory that hands out the CommentView from a CommentDetailViewModule. Each get() calls
 * provideCommentView() again and throws NullPointerException with the given message if it returns
 * null. create() wraps a module just as the constructor does.
 */
package com.jalnomex.kfx.community.contract;

public final class CommentDetailViewModule_GetCommentViewFactory implements dagger.internal.Factory {
  private final CommentDetailViewModule module;

  public CommentDetailViewModule_GetCommentViewFactory(CommentDetailViewModule module) {
    assert module != null;
    this.module = module;
  }

  public CommentDetailContract.CommentView get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideCommentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CommentDetailContract.CommentView> create(CommentDetailViewModule module) {
    return new CommentDetailViewModule_GetCommentViewFactory(module);
  }
}
