/*
 * Dagger factory returning CreatNeighbourHoodContract.View from provideView() on each get(). It
 * throws NullPointerException if the module hands back null.
 */
package com.jalnomex.kfx.community.contract;

public final class CreatNeighbourHoodViewModel_GetViewFactory implements dagger.internal.Factory {
  private final CreatNeighbourHoodViewModel module;

  public CreatNeighbourHoodViewModel_GetViewFactory(CreatNeighbourHoodViewModel module) {
    assert module != null;
    this.module = module;
  }

  public CreatNeighbourHoodContract.View get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<CreatNeighbourHoodContract.View> create(
      CreatNeighbourHoodViewModel module) {
    return new CreatNeighbourHoodViewModel_GetViewFactory(module);
  }
}
