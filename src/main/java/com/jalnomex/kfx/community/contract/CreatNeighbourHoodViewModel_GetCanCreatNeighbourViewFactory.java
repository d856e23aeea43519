/*
 * Dagger factory that yields a CanCreatNeighbourView by calling provideCanCreatNeighbourView() on
 * its module for every get(). It keeps no result between calls.
 */
package com.jalnomex.kfx.community.contract;

public final class CreatNeighbourHoodViewModel_GetCanCreatNeighbourViewFactory implements dagger.internal.Factory {
  private final CreatNeighbourHoodViewModel module;

  public CreatNeighbourHoodViewModel_GetCanCreatNeighbourViewFactory(CreatNeighbourHoodViewModel module) {
    assert module != null;
    this.module = module;
  }

  public CreatNeighbourHoodContract.CanCreatNeighbourView get() {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message.
    // Callers therefore never receive null.
    return dagger.internal.Preconditions.checkNotNull(module.provideCanCreatNeighbourView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CreatNeighbourHoodContract.CanCreatNeighbourView> create(
      CreatNeighbourHoodViewModel module) {
    return new CreatNeighbourHoodViewModel_GetCanCreatNeighbourViewFactory(module);
  }
}
