package com.jalnomex.kfx.community.contract;

/**
 * Supplies the comment view. get() asks getCommentView() on every call, and nothing is cached in
 * this factory.
 */
public final class CommentDetailViewModule_GetCommentViewFactory implements a.a.e_2 {
  private final CommentDetailViewModule module;

  public CommentDetailViewModule_GetCommentViewFactory(CommentDetailViewModule module) {
    // A null module is caught here only with assertions enabled. Without them, get() throws a
    // NullPointerException instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public CommentDetailContract.CommentView get() {
    return a.a.k.a(module.getCommentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.e_2<CommentDetailContract.CommentView> create(CommentDetailViewModule module) {
    return new CommentDetailViewModule_GetCommentViewFactory(module);
  }
}
