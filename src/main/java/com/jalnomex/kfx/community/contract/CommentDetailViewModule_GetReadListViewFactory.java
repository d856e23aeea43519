package com.jalnomex.kfx.community.contract;

/**
 * Named for a read list but typed as ReadItemView. Each get() calls getReadListView() anew.
 */
public final class CommentDetailViewModule_GetReadListViewFactory implements a.a.e_2 {
  private final CommentDetailViewModule module;

  public CommentDetailViewModule_GetReadListViewFactory(CommentDetailViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public CommentDetailContract.ReadItemView get() {
    return a.a.k.a(module.getReadListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new factory, but all factories over one module still return what that
   * module's getter yields.
   */
  public static a.a.e_2<CommentDetailContract.ReadItemView> create(CommentDetailViewModule module) {
    return new CommentDetailViewModule_GetReadListViewFactory(module);
  }
}
