package com.jalnomex.kfx.community.contract;

/**
 * Provides CanCreatNeighbourView by calling getCanCreatNeighbourView() on the module for every
 * request. No instance is kept here.
 */
public final class CreatNeighbourHoodViewModel_GetCanCreatNeighbourViewFactory implements a.a.e_2 {
  private final CreatNeighbourHoodViewModel module;

  public CreatNeighbourHoodViewModel_GetCanCreatNeighbourViewFactory(CreatNeighbourHoodViewModel module) {
    // Enforced only with assertions enabled. Otherwise a null module shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public CreatNeighbourHoodContract.CanCreatNeighbourView get() {
    return a.a.k.a(module.getCanCreatNeighbourView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.e_2<CreatNeighbourHoodContract.CanCreatNeighbourView> create(
      CreatNeighbourHoodViewModel module) {
    return new CreatNeighbourHoodViewModel_GetCanCreatNeighbourViewFactory(module);
  }
}
