package com.jalnomex.kfx.community.contract;

/**
 * Provides CreatNeighbourHoodView from the module. Each get() calls getCreatNeighbourHoodView()
 * again rather than holding a result.
 */
public final class CreatNeighbourHoodViewModel_GetCreatNeighbourHoodViewFactory implements a.a.e_2 {
  private final CreatNeighbourHoodViewModel module;

  public CreatNeighbourHoodViewModel_GetCreatNeighbourHoodViewFactory(CreatNeighbourHoodViewModel module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public CreatNeighbourHoodContract.CreatNeighbourHoodView get() {
    return a.a.k.a(module.getCreatNeighbourHoodView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory per call. Factories sharing one module still depend on that module for
   * any reuse of the view.
   */
  public static a.a.e_2<CreatNeighbourHoodContract.CreatNeighbourHoodView> create(
      CreatNeighbourHoodViewModel module) {
    return new CreatNeighbourHoodViewModel_GetCreatNeighbourHoodViewFactory(module);
  }
}
